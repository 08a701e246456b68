/*
 * Shows the first level of the product gallery. onCreate reads the saved user name and session id,
 * registers this screen with the ProductManager singleton, shows a spinner and sends the category
 * request. One of four callbacks then ends the wait: success builds the list from the reply the
 * manager stores, session-out redirects to login, a refused reply shows its reason, and a
 * transport error shows a message and closes the screen. A tapped row hands its category number
 * and name to the next screen.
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
 * First screen of the product gallery: lists the product categories (ProdCat.asp); a row opens
 * ProductSubCatActivity for that category. Results arrive through the ProductCatResponseListener
 * callbacks from ProductManager.
 */
public class ProductCatActivity extends AppCompatActivity implements ProductCatResponseListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = ProductCatActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private ListView mListView;
    /**
     * Null until onProductCatResponseReceived; the list only has rows once that callback sets an
     * adapter built on this same list, so the positions onItemClick receives index into it.
     */
    private List<ProductCatResponsePojo.ProdCat> CatData;
    private String username, SesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cat);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Product Gallery");

        mProgressBar = (ProgressBar) findViewById(R.id.product_cat_progressBar);
        mListView = (ListView) findViewById(R.id.product_cat_listview);

        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + username);

        // Register before sending, because the manager drops replies while no category listener is set.
        ProductManager.getInstance().registerProductCatListener(this);
        // The spinner goes up before the request, and each of the four callbacks hides it again.
        toggleProgress(true);
        ProductManager.getInstance().sendProductCatRequest(this, username, SesId);

        BackButton.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void toggleProgress(boolean status) {
        if (status) {
            // The tint is applied every time the spinner is shown; MULTIPLY colours the
            // indeterminate drawable with red_color_primary.
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.red_color_primary),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductCatResponseReceived() {
        Log.i(TAG, "onProductCatResponseReceived");
        toggleProgress(false);
        // The data comes from the manager's stored reply, not from a parameter; a reply without a
        // ProdCatData key leaves the empty starting list, so the screen shows no rows.
        CatData = ProductManager.getInstance().getProductCatobject().getProdCatData();
        mListView.setAdapter(new ProductCatAdapter(this, CatData));
    }

    @Override
    public void onSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(ProductCatActivity.this);
    }

    @Override
    public void onProductCatResponseFailed() {
        toggleProgress(false);
        // The message is the Reason text of that same stored reply.
        Utility.showMessage(this, ProductManager.getInstance().getProductCatobject().getReason());
    }

    @Override
    public void onProductCatErrorresponse() {
        toggleProgress(false);
        // The message only depends on whether a connection exists when the error arrives; either
        // way the screen then closes because it has no data to show.
        if (Utility.isInternet(ProductCatActivity.this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category number asks for its sub-categories; the name becomes the next title.
        Intent intent = new Intent(ProductCatActivity.this, ProductSubCatActivity.class);
        intent.putExtra("CatSrNo", CatData.get(position).getCatSrNo());
        intent.putExtra("CatName", CatData.get(position).getCatName());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            // Setting the transition right after finish makes the exit slide to the right, the
            // same pair onBackPressed uses.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
