/*
 * Shows the sub-categories of one category. onCreate takes the category number and name from the
 * intent, titles the screen with the name, reads the saved user name and session id, registers
 * with the ProductManager singleton and sends the sub-category request behind a spinner. The
 * success callback fills the list from the manager's stored reply, session-out redirects to login,
 * a refused reply shows its reason, and a transport error shows a message and closes the screen. A
 * tapped row hands its sub-category number and name to the product list screen.
 */
package com.lannorel.android.Product;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.util.List;

/**
 * Lists the sub-categories of the category in the "CatSrNo" extra (ProdSubCat.asp); a row opens
 * ProductListActivity for that sub-category. Results arrive through the
 * ProductSubCatResponseListener callbacks from ProductManager.
 */
public class ProductSubCatActivity extends AppCompatActivity implements ProductSubCatResponseListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = ProductSubCatActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private ListView mListView;
    /**
     * Null until onProductSubCatResponseReceived builds the adapter on it, so the positions
     * onItemClick receives index into this list.
     */
    private List<ProductSubCatResponsePojo.ProdSubCat> SubCatData;
    private String username, SesId;
    private String CatSrNo, CatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_sub_cat);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        // The category chosen on ProductCatActivity names this screen.
        Bundle extras = getIntent().getExtras();
        // Missing extras leave CatSrNo null, and it is sent as such in the request below.
        if (extras != null) {
            CatSrNo = extras.getString("CatSrNo");
            CatName = extras.getString("CatName");
        }
        // Prefixing "" keeps a null name from throwing; the title then reads null.
        AppTitleTextView.setText("" + CatName);

        mProgressBar = (ProgressBar) findViewById(R.id.product_subcat_progressBar);
        mListView = (ListView) findViewById(R.id.product_subcat_listview);

        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + username);

        // Registering comes before sending, as on the category screen, so the reply has a listener
        // to reach.
        ProductManager.getInstance().registerProductSubCatListener(this);
        toggleProgress(true);
        ProductManager.getInstance().sendProductSubCatRequest(this, username, SesId, CatSrNo);

        BackButton.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void toggleProgress(boolean status) {
        // The spinner is shown and hidden only here; the red tint is reapplied each time it
        // appears.
        if (status) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.red_color_primary),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductSubCatResponseReceived() {
        Log.i(TAG, "onProductSubCatResponseReceived");
        toggleProgress(false);
        // Taken from the reply the manager keeps rather than from a parameter.
        SubCatData = ProductManager.getInstance().getProductSubCatobject().getProdSubCatData();
        mListView.setAdapter(new ProductSubCatAdapter(this, SubCatData));
    }

    @Override
    public void onProductSubCatDetailSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(ProductSubCatActivity.this);
    }

    @Override
    public void onProductSubCatResponseFailed() {
        toggleProgress(false);
        // Shows the Reason text of the same stored reply.
        Utility.showMessage(this, ProductManager.getInstance().getProductSubCatobject().getReason());
    }

    @Override
    public void onProductSubCatErrorresponse() {
        toggleProgress(false);
        // The message only depends on whether a connection exists when the error arrives; the
        // screen then closes since it has no list to show.
        if (Utility.isInternet(ProductSubCatActivity.this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sub-category number asks for its products; the name becomes the next title.
        Intent intent = new Intent(ProductSubCatActivity.this, ProductListActivity.class);
        intent.putExtra("SubCatSrNo", SubCatData.get(position).getSubCatSrNo());
        intent.putExtra("SubCatName", SubCatData.get(position).getSubCatName());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            // Sets the right-sliding exit after finish, matching onBackPressed.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
