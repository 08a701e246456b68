/*
 * Screen where a logged-in user types feedback and posts it. On creation it reads the user name
 * and session id from AppPreference and registers itself as the single listener of the
 * Feedback_Manager singleton. It deregisters in onDestroy. A click on the post button hides the
 * form, shows a spinner and hands the text to the manager. The manager later calls back one of
 * four outcomes: success, a server-reported failure, a session timeout or a network error. Success
 * and network error close the screen, a failure keeps it open for retry, and a session timeout
 * redirects to login.
 */
package com.lannorel.android.Feedback;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

public class FeedbackActivity extends AppCompatActivity implements FeedbackResponseListener, View.OnClickListener{

    private EditText feedback;
    private Button Post_feedback;
    private String username;
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private String SessionId;
    private FeedbackResponsePojo mFeedbackResponsePojo;
    private String feedbackstring;
    private final String TAG=FeedbackActivity.class.getSimpleName();
    private ProgressBar mProgressBar;
    private  RelativeLayout feedbackLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
        feedback=(EditText)findViewById(R.id.feedback_editText);
        Post_feedback=(Button)findViewById(R.id.post_feedback_button);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mProgressBar=(ProgressBar)findViewById(R.id.feedback_progressBar);
        feedbackLoader=(RelativeLayout)findViewById(R.id.feedbackLoader);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Feedback");
        // Credentials are read once at creation; a later change in preferences is not seen until
        // the activity is recreated.
        getValues_from_apppreference();
        Post_feedback.setOnClickListener(this);
        BackButton.setOnClickListener(this);
        // The manager holds only one listener, so this registration replaces any earlier one.
        Feedback_Manager.getInstance().registerFeedbackListener(this);
    }

    private  void getValues_from_apppreference(){
        AppPreference mAppPreference=new AppPreference(this);
         username=mAppPreference.getUserName();
        SessionId=mAppPreference.getUserSessionId();
        Log.i("TAG",""+mAppPreference.getUserName());
        Log.i("TAG",""+mAppPreference.getUserSessionId());
    }


    @Override
    public void onFeedbackresponseReceived() {
        toggleProgress(false);
        // Brings the form back, since onClick hid it while the request was in flight.
        feedbackLoader.setVisibility(View.VISIBLE);
        Log.i(TAG,"onFeedbackresponseReceived");
          mFeedbackResponsePojo=Feedback_Manager.getInstance().getFeedbackobject();
        // The toast shows the server's Reason text, and then the screen closes.
        Utility.showMessage(FeedbackActivity.this, mFeedbackResponsePojo.getReason());
        finish();
    }

    /**
     * Unlike success, this keeps the activity open so the user can edit and post again, and it
     * falls back to a generic message when the server gives no reason.
     */
    @Override
    public void onFeedbackResponseFailed() {
        toggleProgress(false);
        feedbackLoader.setVisibility(View.VISIBLE);
        Log.i(TAG,"onFeedbackResponseFailed");
        mFeedbackResponsePojo=Feedback_Manager.getInstance().getFeedbackobject();
        if (mFeedbackResponsePojo.getReason()!=null){
            Utility.showMessage(FeedbackActivity.this, mFeedbackResponsePojo.getReason());
        }
        else {
            Utility.showMessage(FeedbackActivity.this, "please try again");
        }
    }
    @Override
    public void onSessionOutResponseReceived() {
        Log.i(TAG,"onSessionOutResponseReceived");
        Utility.LoginRedirect(FeedbackActivity.this);
    }
    @Override
    public void onfeedbackErrorresponse() {
        toggleProgress(false);
        Log.i(TAG,"onfeedbackErrorresponse");
        if (Utility.isInternet(FeedbackActivity.this)) {
            Utility.showMessage(FeedbackActivity.this, "please try later");
        } else {
            Utility.showMessage(FeedbackActivity.this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onClick(View view) {

        if (view.getId()==R.id.post_feedback_button){
            feedbackstring=feedback.getText().toString();
            // isEmpty does not trim, so text of only spaces still counts as feedback and is sent.
            if (!feedbackstring.isEmpty()){
                // The form is hidden until a callback restores it, which keeps a second tap from
                // sending a duplicate request.
                feedbackLoader.setVisibility(View.GONE);
                toggleProgress(true);
                Feedback_Manager.getInstance().sendFeedback(FeedbackActivity.this,username,feedbackstring,SessionId);
            }else {
                Utility.showMessage(FeedbackActivity.this,"Please enter the data.");
            }
        }else if (view.getId()==R.id.action_bar_back_button){
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }

    }

    private void toggleProgress(boolean show) {

        if (show){
            // The spinner is tinted each time it is shown, using the app's primary red.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        }else {
            mProgressBar.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        // Deregistering first means late network responses reach no callback on a destroyed
        // activity.
        Feedback_Manager.getInstance().deregisterFeedbackListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
