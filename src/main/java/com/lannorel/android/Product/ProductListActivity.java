/*
 * Shows the products of one sub-category. onCreate takes the sub-category number and name from the
 * intent, titles the screen with the name, reads the saved user name and session id, registers
 * with the ProductManager singleton and sends the product request behind a spinner. The success
 * callback fills the list from the manager's stored reply, session-out redirects to login, a
 * refused reply shows its reason, and a transport error shows a message and closes the screen. A
 * tapped row opens the detail screen for that product.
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
 * Lists the products of the sub-category in the "SubCatSrNo" extra (Product.asp); a row opens
 * ProductDetailActivity for that product. Results arrive through the ProductResponseListener
 * callbacks from ProductManager.
 */
public class ProductListActivity extends AppCompatActivity implements ProductResponseListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = ProductListActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private ListView mListView;
    /**
     * Null until onProductResponseReceived builds the adapter on it, so the positions onItemClick
     * receives index into this list.
     */
    private List<ProductDatum> ProductData;
    private String username, SesId;
    private String SubCatSrNo, SubCatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        // The sub-category chosen on ProductSubCatActivity names this screen.
        Bundle extras = getIntent().getExtras();
        // With no extras both values stay null, and the request below goes out with a null
        // SubCatSrNo.
        if (extras != null) {
            SubCatSrNo = extras.getString("SubCatSrNo");
            SubCatName = extras.getString("SubCatName");
        }
        // Prefixing "" keeps a null name from throwing; the title then reads null.
        AppTitleTextView.setText("" + SubCatName);

        mProgressBar = (ProgressBar) findViewById(R.id.product_list_progressBar);
        mListView = (ListView) findViewById(R.id.product_list_listview);

        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + username);

        // Registering comes before sending, as on the category screen, so the reply has a listener
        // to reach.
        ProductManager.getInstance().registerProductListener(this);
        toggleProgress(true);
        ProductManager.getInstance().sendProductRequest(this, username, SesId, SubCatSrNo);

        BackButton.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The spinner is shown and hidden only here; the red tint is reapplied each time it appears.
     */
    private void toggleProgress(boolean status) {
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
    public void onProductResponseReceived() {
        Log.i(TAG, "onProductResponseReceived");
        toggleProgress(false);
        // Taken from the reply the manager keeps rather than from a parameter.
        ProductData = ProductManager.getInstance().getProductobject().getProductData();
        mListView.setAdapter(new ProductListAdapter(this, ProductData));
    }

    @Override
    public void onProductSessionOutResponseReceived() {
        toggleProgress(false);
        Utility.LoginRedirect(ProductListActivity.this);
    }

    @Override
    public void onProductResponseFailed() {
        toggleProgress(false);
        // Shows the Reason text of the same stored reply.
        Utility.showMessage(this, ProductManager.getInstance().getProductobject().getReason());
    }

    @Override
    public void onProductErrorresponse() {
        toggleProgress(false);
        // The message only depends on whether a connection exists when the error arrives; the
        // screen then closes since it has no list to show.
        if (Utility.isInternet(ProductListActivity.this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ProductDetailActivity reads the product number and name from these extras.
        Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
        intent.putExtra("product", ProductData.get(position).getProdSrNo());
        intent.putExtra("productname", ProductData.get(position).getProdName());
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
