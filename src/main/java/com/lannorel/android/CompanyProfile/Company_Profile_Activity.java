/*
 * Shows the signed-in user's company profile fetched from the server. onCreate reads the login
 * name and session id from stored preferences, registers as the profile manager's listener, sends
 * the request and shows a spinner while the content layout stays hidden. The manager then reports
 * back through the listener methods: success fills and reveals the profile text, while the
 * failure, session-timeout and network-error paths each hide the spinner, tell the user and finish
 * the activity. onDestroy deregisters, so the manager stops pointing at this screen.
 */
package com.lannorel.android.CompanyProfile;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

public class Company_Profile_Activity extends AppCompatActivity implements CompanyResponseListener,View.OnClickListener{

  private final String TAG = Company_Profile_Activity.class.getSimpleName();
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private TextView ProfileTextView;
    private CompanyResponsePojo mCompanyResponsePojo;
    private ProgressBar mProgressBar;
    private LinearLayout companylayout;
    private String username;
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company__profile);
        overridePendingTransition(R.anim.trans_left_in,
                R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackButton = (ImageView)toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        AppTitleTextView = (TextView)toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Company Profile");

        ProfileTextView =(TextView)findViewById(R.id.company_profile_text);

        mProgressBar = (ProgressBar) findViewById(R.id.company_progressBar);
        companylayout=(LinearLayout)findViewById(R.id.companylayout);
        // Kept hidden until a successful response has filled the profile text.
        companylayout.setVisibility(View.INVISIBLE);

        // Must run before the request below, which sends the username and sesId that this method
        // sets.
        getValues_from_apppreference();
        // Registration comes before sending, because the manager drops responses while it has no
        // listener.
        Comapny_Profile_Manager.getInstance().registercompanyListener(this);
        Comapny_Profile_Manager.getInstance().sendCompanyProfile(this,username,sesId);
        mProgressBar.setVisibility(View.VISIBLE);
        toggleProgress(true);
        BackButton.setOnClickListener(this);
    }

    /**
     * true tints the indeterminate spinner with the primary red and shows it; false uses GONE, so
     * the bar also gives up its layout space.
     */
    private void toggleProgress(boolean status) {

        if (status == true) {

            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.red_color_primary),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void getValues_from_apppreference() {
        AppPreference appprence=new AppPreference(this);
        username=appprence.getUserName();
        sesId = appprence.getUserSessionId();
        Log.i("TAG",""+appprence.getUserName());
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.action_bar_back_button:
                finish();
                overridePendingTransition(R.anim.trans_right_in,
                        R.anim.trans_right_out);
                break;
        }
    }
    @Override
    public void onCompanyResponseReceived() {
        Log.i(TAG, "onCompanyResponseReceived");
        toggleProgress(false);
        // The manager stores the parsed response before calling this method, so the cached object
        // is the response that triggered this call.
        mCompanyResponsePojo =  Comapny_Profile_Manager.getInstance().getCompanyobject();
        ProfileTextView.setText(mCompanyResponsePojo.getProfileData());
        companylayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCompanyResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onCompanyResponseFailed");
        mCompanyResponsePojo =  Comapny_Profile_Manager.getInstance().getCompanyobject();
        // Reached for any reason code other than 1 or 2; the server's Reason text is shown when
        // present and non-empty, otherwise a generic message is shown.
        if ((mCompanyResponsePojo.getReason() != null && !mCompanyResponsePojo.getReason().isEmpty())) {
            Toast.makeText(this, mCompanyResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }
        else
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        // Reason code 2: the user is sent to log in again and this screen closes.
        toggleProgress(false);
        Log.i(TAG, "oncompanySessionOutResponseReceived");
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onCompanyErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, " onCompanyErrorresponse");
        // A network-level failure; the connectivity check chooses between a retry message and a
        // no-internet message.
        if(Utility.isInternet(this)){
            Utility.showMessage(this,"please try later");
        }
        else{
            Utility.showMessage(this,"No Internet Access");
        }
        finish();
    }
    @Override
    protected void onDestroy() {
        // Clears the manager's listener so the singleton no longer holds a reference to this
        // finished activity.
        Comapny_Profile_Manager.getInstance().deregistercompanyListener();
        super.onDestroy();
    }

@Override
    public void onBackPressed(){
    super.onBackPressed();
    // Reverses the slide-in animation used in onCreate.
    overridePendingTransition(R.anim.trans_right_in,
            R.anim.trans_right_out);
    }
}
