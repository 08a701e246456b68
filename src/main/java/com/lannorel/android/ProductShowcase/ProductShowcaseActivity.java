/*
 * Shows the showcase screen, driven by the ProductShowcaseManager singleton. onCreate reads the
 * member's login name and session id from AppPreference, registers this activity with the manager
 * and posts the request, then waits with the progress bar showing. The manager parses the reply
 * itself and answers through one of four callbacks, which read the stored reply back from it. On
 * success the list is filled with a ProductShowcaseAdapter and made visible; the other outcomes
 * show a message or send the user to login.
 */
package com.lannorel.android.ProductShowcase;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

/**
 * Lists the showcased products fetched from the server, each with its name and image, with a
 * progress bar until a reply arrives. Every outcome except success closes the screen.
 */
public class ProductShowcaseActivity extends AppCompatActivity implements ProductShowcaseResponseListener, View.OnClickListener {

    private final String TAG = ProductShowcaseActivity.class.getSimpleName();
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private ListView ShowcaseListView;
    /**
     * Holds the reply read back from the manager inside a callback; the parsing happens in the
     * manager, not here.
     */
    private ProductShowcaseResponsePojo mProductShowcaseResponsePojo;
    private ProgressBar mProgressBar;
    private String username;
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_showcase);
        // Slide-in pair for opening; both back paths use the matching right-hand pair when
        // closing.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Product Showcase");

        ShowcaseListView = (ListView) findViewById(R.id.showcase_list);
        mProgressBar = (ProgressBar) findViewById(R.id.showcase_progressBar);
        // Hidden until the products arrive.
        ShowcaseListView.setVisibility(View.INVISIBLE);

        // Must run before the send below, since username and sesId are set only here.
        getValues_from_apppreference();
        // Register before sending, because the manager drops any reply that arrives while no
        // listener is set.
        ProductShowcaseManager.getInstance().registerProductShowcaseListener(this);
        ProductShowcaseManager.getInstance().sendProductShowcase(this, username, sesId);
        toggleProgress(true);
        BackButton.setOnClickListener(this);
    }

    /**
     * Tints the spinner's indeterminate drawable with the primary red each time it is shown. False
     * removes the bar from the layout with GONE instead of leaving an empty space.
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

    private void getValues_from_apppreference() {
        AppPreference appprence = new AppPreference(this);
        username = appprence.getUserName();
        sesId = appprence.getUserSessionId();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is wired to this listener. It closes with the same
        // transition as the system back key in onBackPressed.
        switch (view.getId()) {
            case R.id.action_bar_back_button:
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
        }
    }

    @Override
    public void onProductShowcaseResponseReceived() {
        Log.i(TAG, "onProductShowcaseResponseReceived");
        toggleProgress(false);
        // The callback carries no data, so the reply parsed by the manager is fetched here.
        mProductShowcaseResponsePojo = ProductShowcaseManager.getInstance().getProductShowcaseObject();
        // The ShowcaseDtls array becomes the adapter's item list as is, so row positions match
        // array indexes.
        ShowcaseListView.setAdapter(new ProductShowcaseAdapter(this, mProductShowcaseResponsePojo.getShowcaseDtls()));
        ShowcaseListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductShowcaseResponseFailed() {
        Log.i(TAG, "onProductShowcaseResponseFailed");
        toggleProgress(false);
        mProductShowcaseResponsePojo = ProductShowcaseManager.getInstance().getProductShowcaseObject();
        // A non-empty Reason from the server is shown as it came; a null or empty one falls back
        // to the fixed text.
        if (mProductShowcaseResponsePojo.getReason() != null && !mProductShowcaseResponsePojo.getReason().isEmpty()) {
            Toast.makeText(this, mProductShowcaseResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        Log.i(TAG, "onSessionOutResponseReceived");
        toggleProgress(false);
        // Utility.LoginRedirect handles the move to login. Finishing afterwards removes this
        // screen from the back stack.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onProductShowcaseErrorresponse() {
        Log.i(TAG, "onProductShowcaseErrorresponse");
        toggleProgress(false);
        // This is a transport failure with no reply body. The message depends only on whether
        // Utility.isInternet reports a connection.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity. The exit animation is then replaced with the
        // same pair the toolbar arrow uses.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
