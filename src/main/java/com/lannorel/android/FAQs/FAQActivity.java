/*
 * Fetches the FAQ list for the stored user and shows each question with its answer. onCreate reads
 * the user name and session id from AppPreference, registers with FAQManager, sends the request
 * and shows a progress bar. FAQManager then calls one of the four listener methods. On success the
 * list gets a FAQAdapter over the reply's FAQDtls array and becomes visible. A failed reply, an
 * expired session or a network error each hide the progress bar, show a message or redirect to
 * login, and finish the activity.
 */
package com.lannorel.android.FAQs;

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
 * Lists the questions fetched from the server, each with its answer, with a
 * progress bar until a reply arrives. Every outcome except success closes the screen.
 */
public class FAQActivity extends AppCompatActivity implements FAQResponseListener, View.OnClickListener {

    private final String TAG = FAQActivity.class.getSimpleName();
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private ListView FAQListView;
    private FAQResponsePojo mFAQResponsePojo;
    private ProgressBar mProgressBar;
    private String username;
    /**
     * Session id sent with the request, read from AppPreference together with username.
     */
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("FAQs");

        FAQListView = (ListView) findViewById(R.id.faq_list);
        mProgressBar = (ProgressBar) findViewById(R.id.faq_progressBar);
        // Hidden until the questions arrive.
        FAQListView.setVisibility(View.INVISIBLE);

        // Must run before sendFAQ, which takes username and sesId as arguments; before this call
        // both are still null.
        getValues_from_apppreference();
        // Register before sending, because the manager drops any reply that arrives while no
        // listener is set.
        FAQManager.getInstance().registerFAQListener(this);
        FAQManager.getInstance().sendFAQ(this, username, sesId);
        // Shown after the send call. Each of the four response callbacks hides it again.
        toggleProgress(true);
        BackButton.setOnClickListener(this);
    }

    private void toggleProgress(boolean status) {
        if (status) {
            // Tints the spinning drawable with the primary red by multiplying its colours. The
            // tint is reapplied each time the bar is shown.
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.red_color_primary),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the bar takes no space once a reply has come in.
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
        switch (view.getId()) {
            case R.id.action_bar_back_button:
                finish();
                // Called after finish so the exit slide replaces the default transition. It is the
                // same pair that onBackPressed uses.
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
        }
    }

    @Override
    public void onFAQResponseReceived() {
        Log.i(TAG, "onFAQResponseReceived");
        toggleProgress(false);
        // The callback carries no data, so the reply is read from the manager, which keeps the
        // last parsed FAQResponsePojo.
        mFAQResponsePojo = FAQManager.getInstance().getFAQObject();
        // The adapter wraps the FAQDtls array as it is, so the list shows one row per element in
        // the order the server sent them.
        FAQListView.setAdapter(new FAQAdapter(this, mFAQResponsePojo.getFAQDtls()));
        FAQListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFAQResponseFailed() {
        Log.i(TAG, "onFAQResponseFailed");
        toggleProgress(false);
        mFAQResponsePojo = FAQManager.getInstance().getFAQObject();
        // Prefers the server's Reason text. A null or empty Reason falls back to the generic
        // message.
        if (mFAQResponsePojo.getReason() != null && !mFAQResponsePojo.getReason().isEmpty()) {
            Toast.makeText(this, mFAQResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        Log.i(TAG, "onSessionOutResponseReceived");
        toggleProgress(false);
        // Opens the login flow. finish then removes this screen, so pressing back from login does
        // not return here.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onFAQErrorresponse() {
        Log.i(TAG, "onFAQErrorresponse");
        toggleProgress(false);
        // Connectivity is checked only after the request has failed, to tell a missing connection
        // apart from a server-side error.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
