/*
 * onCreate reads the saved login name and session id, registers with TrainingManager, sends one
 * training request and hides the list behind a tinted progress bar. Each listener method hides the
 * bar; success hands the reply's TrainingDtls array to a TrainingAdapter and shows the list, while
 * a failure shows the reason or a generic text, a timeout opens login, and a network error shows a
 * message chosen by connectivity.
 */
package com.lannorel.android.Training;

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
 * Lists the training sessions and seminars (title, place, date and time), with a progress bar
 * until a reply arrives. Every outcome except success closes the screen.
 */
public class Training_Activity extends AppCompatActivity implements TrainingResponseListener, View.OnClickListener {

    private final String TAG = Training_Activity.class.getSimpleName();
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private ListView TrainingListView;
    private ProgressBar mProgressBar;
    /**
     * Set from the manager's stored reply in the callbacks, since the callbacks carry no data.
     */
    private TrainingResponsePojo mTrainingResponsePojo;
    private String username;
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Training & Seminars");

        TrainingListView = (ListView) findViewById(R.id.training_list);
        mProgressBar = (ProgressBar) findViewById(R.id.training_progressBar);
        // Hidden until a successful reply fills it.
        TrainingListView.setVisibility(View.INVISIBLE);

        getValues_from_apppreference();
        // Register before sending, because the manager drops any reply that arrives while no
        // listener is set.
        TrainingManager.getInstance().registerTrainingListener(this);
        TrainingManager.getInstance().sendTraining(this, username, sesId);
        toggleProgress(true);
        BackButton.setOnClickListener(this);
    }

    private void getValues_from_apppreference() {
        // Both values are read once here and used only for the request in onCreate.
        AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + appPreference.getUserName());
    }

    private void toggleProgress(boolean show) {
        if (show) {
            // The red tint is set on each show; MULTIPLY combines it with the drawable's colours.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the hidden bar takes no space.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTrainingResponseReceived() {
        Log.i(TAG, "onTrainingResponseReceived");
        toggleProgress(false);
        mTrainingResponsePojo = TrainingManager.getInstance().getTrainingobject();
        // The adapter keeps this array as is; its length is the row count, e.g. five sessions give
        // five rows.
        TrainingListView.setAdapter(new TrainingAdapter(this, mTrainingResponsePojo.getTrainingDtls()));
        TrainingListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTrainingResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onTrainingResponseFailed");
        mTrainingResponsePojo = TrainingManager.getInstance().getTrainingobject();
        // A missing or empty reason falls back to 'please try later'.
        if (mTrainingResponsePojo.getReason() != null && !mTrainingResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(this, mTrainingResponsePojo.getReason());
        } else {
            Utility.showMessage(this, "please try later");
        }
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSessionOutResponseReceived");
        // Opens login, and finish keeps back from returning here.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onTrainingErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onTrainingErrorresponse");
        // With a connection the text is 'please try later'; without one it is 'No Internet
        // Access'.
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
            // The reverse slide runs after finish, mirroring the entrance animation in onCreate.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen; the reverse slide then replaces the default
        // exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
