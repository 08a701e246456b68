/*
 * Shows the members the logged-in member sponsored directly. onCreate reads the login name and
 * session id from AppPreference, registers this activity with the MyDirectsManager singleton,
 * shows the progress bar and sends the request. The manager answers through one of the four
 * listener callbacks, and each one hides the progress bar first. On success the list is filled
 * from the reply the manager stored. A failure reason, an expired session or a transport error
 * each tell the user and then close the screen. The back arrow and the system back key both leave
 * with the right-hand slide animation.
 */
package com.lannorel.android.MyDirects;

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

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

/**
 * My directs: lists the members the logged-in member sponsored directly.
 */
public class MyDirectActivity extends AppCompatActivity implements MyDirectsResponseListener, View.OnClickListener {

    private final String TAG = MyDirectActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ListView directsListView;
    private ProgressBar mProgressBar;
    private String username;
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_directs);
        // This slides the screen in from the left; the trans_right pair is used whenever the
        // screen leaves.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("My Directs");
        directsListView = (ListView) findViewById(R.id.my_directs_list);
        mProgressBar = (ProgressBar) findViewById(R.id.my_directs_progressBar);
        BackButton.setOnClickListener(this);

        // This must run before sendMyDirects, which sends username and sesId as the request body's
        // LoginName and SesId.
        getValues_from_apppreference();
        // Registering makes this activity the manager's only listener and subscribes the manager
        // to NetworkManager. The manager drops a reply that arrives while no listener is set, so
        // registering comes before the send.
        MyDirectsManager.getInstance().registerMyDirectsListener(this);
        toggleProgress(true);
        MyDirectsManager.getInstance().sendMyDirects(this, username, sesId);
    }

    private void getValues_from_apppreference() {
        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        sesId = mAppPreference.getUserSessionId();
    }

    @Override
    public void onMyDirectsResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onMyDirectsResponseReceived");
        // The reply read here is the one the manager parsed and stored just before calling this
        // method. The adapter shows that reply's MyDirects list, one row per member.
        directsListView.setAdapter(new MyDirectsAdapter(this, MyDirectsManager.getInstance().getMyDirectsObject().getMyDirects()));
    }

    @Override
    public void onMyDirectsResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onMyDirectsResponseFailed");
        String reason = MyDirectsManager.getInstance().getMyDirectsObject().getReason();
        // A null or empty reason falls back to a generic retry message.
        if (reason != null && !reason.isEmpty()) {
            Utility.showMessage(this, reason);
        } else {
            Utility.showMessage(this, "please try again");
        }
        // Every outcome except success closes the screen, so the user never sees an empty list
        // after a failure.
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSessionOutResponseReceived");
        // ReasonCode 2 marked the session as expired, so the user is sent to log in and this
        // screen is finished behind the redirect.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onMyDirectsErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onMyDirectsErrorresponse");
        // No reply could be parsed here, so Utility.isInternet chooses the message: a retry hint
        // when connected, or a no-connection notice.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            // This is called after finish so that the exit uses the right-hand slide instead of
            // the default transition.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    private void toggleProgress(boolean show) {
        if (show) {
            // The tint is applied on every show; the indeterminate drawable is multiplied by
            // red_color_primary.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This keeps the system back key on the same exit animation as the toolbar arrow.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
