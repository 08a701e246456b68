/*
 * Login screen that checks the login id and password, then hands them to the LoginManager
 * singleton together with the phone's device id, a registration id from AppPreference and a fixed
 * version string. In onCreate the activity registers itself with LoginManager for both login and
 * forgot-password replies, and each callback hides the progress bar, shows the form again and
 * reads the parsed reply back from LoginManager. A successful login saves the user's names and
 * session id to AppPreference and opens MainActivity. The forgot-password flow starts from a
 * dialog and reuses the same form hiding and progress bar. The device id needs READ_PHONE_STATE,
 * which is requested at runtime on API 23 and above.
 */
package com.lannorel.android.Login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.MainActivity;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ForgotPasswordResponseListener, LoginResponseListener {

    private final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Request code used by readDeviceId(); this is the only code onRequestPermissionsResult
     * handles itself.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 101;
    /**
     * Used by checkper(); results for this code fall to the default branch and go to the
     * superclass.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

    private ProgressBar progressBar;
    private EditText user_name;
    private EditText user_password;
    private Button log_in;
    private TextView forgot_password;
    private ImageView mImageviewLogin;
    private TextInputLayout loginidtextInputLayout;
    private TextInputLayout passwordextInputLayout;
    private Animation animshake;
    private Animation animZoomIn;

    private RelativeLayout mRelativeLoginLayout;
    /**
     * Shown while a request is in flight; toggleProgress sets its visibility and tint.
     */
    private ProgressBar mProgressBar;
    private ForgetResponsePojo mForgotPasswordResponsePojo;
    private LoginResponsePojo mLoginResponsePojo;

    /**
     * Sent as the V field of every login request.
     */
    private final String LOGIN_VERSION = "5.0";

    private String username;
    private String password;
    private EditText user_pan_number;

    /**
     * Stays null until READ_PHONE_STATE is granted; a login sent before that has no DeviceId key
     * at all, since Gson leaves out null fields by default.
     */
    private String Device_id;
    TelephonyManager telephonyManager;


    /**
     * Vibration pattern for invalid input: Vibrator reads it as alternating off and on times in
     * milliseconds, so it waits 60, buzzes 120, pauses 180, buzzes 240 and pauses 300, and the -1
     * repeat index plays it once.
     */
    long[] pattern = {60, 120, 180, 240, 300};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);


        loginidtextInputLayout = (TextInputLayout) findViewById(R.id.login_text_layout);
        passwordextInputLayout = (TextInputLayout) findViewById(R.id.password_text_layout);

        user_name = (EditText) findViewById(R.id.login_user_name_edittext);
        mImageviewLogin = (ImageView) findViewById(R.id.login_logo_image);


        user_password = (EditText) findViewById(R.id.login_user_password_edittext);
        log_in = (Button) findViewById(R.id.login_button);
        forgot_password = (TextView) findViewById(R.id.forgot_password_textview);


        mProgressBar = (ProgressBar) findViewById(R.id.login_progress_bar);
        mRelativeLoginLayout = (RelativeLayout) findViewById(R.id.login_layout);

        // On API 23+ this may show the permission prompt and leave Device_id null until the user
        // answers.
        readDeviceId();

        // Both listeners point at this activity, so every LoginManager callback below runs on it.
        LoginManager.getInstance().registerLoginListener(this);
        LoginManager.getInstance().registerForgotPasswordListener(this);

        forgot_password.setOnClickListener(this);
        log_in.setOnClickListener(this);

        getAnimation();
    }

    private void getAnimation() {
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        mImageviewLogin.startAnimation(animZoomIn);
    }

    /**
     * Returns the device id, or null when the permission is missing; in that case it starts the
     * request, and onRequestPermissionsResult fills the id later. The login button calls this
     * again on each attempt, so a permission that is still missing is requested again then.
     */
    private String readDeviceId() {

        telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Only for API 23+
        // you need to request the READ_PHONE_STATE permission before you can
        // get the device id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                final String[] PERMISSIONS_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(this, PERMISSIONS_PHONE_STATE, REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                // getDeviceId() needs READ_PHONE_STATE; below API 23 that permission is granted at
                // install time, so the else branch makes no runtime check.
                Device_id = telephonyManager.getDeviceId();
            }
        } else {
            Device_id = telephonyManager.getDeviceId();
        }

        return Device_id;
    }


    /**
     * Requests READ_PHONE_STATE only when it is missing and no rationale is due, which is the case
     * on the first ask and after the user chose not to be asked again.
     */
    private void checkper() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {


            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                final String[] PERMISSIONS_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(this, PERMISSIONS_PHONE_STATE, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty grantResults means the request was interrupted, and it is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        // Fills in the id that the earlier readDeviceId() call could not read,
                        // ready for the next login attempt.
                        Device_id = telephonyManager.getDeviceId();
                    }

                } else {
                    // The toast appears only while a rationale is due, that is after a plain
                    // denial; once the user has chosen not to be asked again, nothing is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {

                        Toast.makeText(this, "Permission Denied !you cannot login ", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        switch (viewID) {
            case R.id.forgot_password_textview:
                openForgotPasswordDialog();
                break;

            case R.id.login_button:

                // Clears errors left by a previous attempt before the fields are checked again.
                loginidtextInputLayout.setError(null);
                passwordextInputLayout.setError(null);
                AppPreference appPreference = new AppPreference(this);

                password = user_password.getText().toString();
                username = user_name.getText().toString();

                // Connectivity is checked before the fields, so with no network only the no-access
                // message appears, even for empty input.
                if (Utility.isInternet(this)) {


                    // Both-empty is tested first so that both field errors are set together; the
                    // next two branches handle one empty field each.
                    if (password.isEmpty() && username.isEmpty()) {

                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(pattern, -1);

                        animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                        log_in.startAnimation(animshake);
                        loginidtextInputLayout.setError("Enter Login Id");
                        passwordextInputLayout.setError("Enter Password");
                        Utility.showMessage(this, "Please enter all the data.");

                    } else if (username.isEmpty()) {

                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                        v.vibrate(pattern, -1);

                        animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                        log_in.startAnimation(animshake);
                        loginidtextInputLayout.setError("Enter Login Id");
                        Utility.showMessage(this, "Please enter login Id.");

                    } else if (password.isEmpty()) {

                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                        v.vibrate(pattern, -1);

                        animshake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                        log_in.startAnimation(animshake);
                        passwordextInputLayout.setError("Enter Password");
                        Utility.showMessage(this, "Please enter password.");

                    } else if (!password.isEmpty() && !username.isEmpty()) {

                        // toggleProgress already shows the bar; the login form is hidden once the
                        // request is queued, and every login callback shows it again.
                        toggleProgress(true);

                        // readDeviceId() runs again here, so a permission granted since onCreate
                        // supplies the id; the version is always the fixed LOGIN_VERSION.
                        LoginManager.getInstance().sendLoginRequest(this, username, password, readDeviceId(), appPreference.getRegistrationId(), LOGIN_VERSION);

                        Log.i(TAG, " reg" + appPreference.getRegistrationId());

                        mRelativeLoginLayout.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                } else {
                    Utility.showMessage(this, "No Internet Access");
                }

                break;

        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        finish();
        super.onBackPressed();
    }

    @Override
    public void onLoginResponseReceived() {
        Log.i(TAG, "onLoginResponseReceived");

        toggleProgress(false);

        mRelativeLoginLayout.setVisibility(View.VISIBLE);

        // The reply LoginManager stored before making this callback; its ReasonCode was "1".
        LoginResponsePojo responsePojo = LoginManager.getInstance().getLoginobject();

        // Login name, member name and session id are saved so that later screens can read the
        // signed-in user from AppPreference.
        AppPreference appPreference = new AppPreference(this);
        appPreference.setUserName(responsePojo.getLoginName());
        appPreference.setUserSereverName(responsePojo.getMemName());
        appPreference.setUserSessionId(responsePojo.getSesId());

        Log.i(TAG, "Login Name: " + appPreference.getUserName());
        Log.i(TAG, "Mem Name: " + appPreference.getUserServerName());

        Toast.makeText(this, responsePojo.getReason(), Toast.LENGTH_SHORT).show();

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();

    }

    @Override
    public void onLoginResponseFailed() {
        Log.i(TAG, "onLoginResponseFailed");
        toggleProgress(false);

        LoginResponsePojo responsePojo = LoginManager.getInstance().getLoginobject();

        // A rejected login may carry no Reason, and then a generic retry message is shown instead.
        if (responsePojo.getReason() != null) {
            Toast.makeText(this, responsePojo.getReason(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "please try Again!!", Toast.LENGTH_LONG).show();
        }

        mRelativeLoginLayout.setVisibility(View.VISIBLE);

        // Both fields are cleared after a rejection, so the user enters the credentials again.
        user_name.setText("");
        user_password.setText("");
    }

    @Override
    public void onLoginErrorresponse() {
        toggleProgress(false);
        // Connectivity is checked again now to tell a lost connection apart from a call that
        // failed for other reasons.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try Again");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }

        mRelativeLoginLayout.setVisibility(View.VISIBLE);

        user_name.setText("");
        user_password.setText("");

    }

    @Override
    public void onForgotPasswordResponseReceived() {
        Log.i(TAG, "onForgotPasswordResponseReceived");

        // The reply LoginManager stored with ReasonCode "1"; its Reason text is shown as the
        // toast.
        mForgotPasswordResponsePojo = LoginManager.getInstance().getForgotObject();

        toggleProgress(false);
        // Shows the form again after the dialog's Submit hid it.
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, mForgotPasswordResponsePojo.getReason(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onForgotPasswordResponseFailed() {
        Log.i(TAG, "onForgotPasswordResponseFailed");

        toggleProgress(false);

        mForgotPasswordResponsePojo = LoginManager.getInstance().getForgotObject();

        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        // Falls back to a generic message when the server sent no Reason.
        if (mForgotPasswordResponsePojo.getReason() == null) {

            Utility.showMessage(this, "please try later");
        } else {
            Toast.makeText(this, mForgotPasswordResponsePojo.getReason(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failure for forgot-password: the form hidden on Submit shows again. The message
     * depends on current connectivity.
     */
    @Override
    public void onForgotErrorresponse() {
        toggleProgress(false);
        mRelativeLoginLayout.setVisibility(View.VISIBLE);
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
    }

    /**
     * true tints the spinner with the dark red colour using MULTIPLY and shows it; false hides it
     * so that it takes no layout space.
     */
    private void toggleProgress(boolean state) {
        if (state) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary_dark), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);

        }
    }

    private void openForgotPasswordDialog() {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the AlertDialog takes the view through setView.
        View mView = layoutInflaterAndroid.inflate(R.layout.forgot_password_dialog, null);

        final EditText loginNameText = (EditText) mView.findViewById(R.id.email_edittext);
        // This local shadows the member field of the same name, and the local is the one read on
        // Submit.
        final EditText user_pan_number = (EditText) mView.findViewById(R.id.login_user_pan_number);

        AlertDialog.Builder create = new AlertDialog.Builder(this);
        create.setView(mView);

        // AlertDialog buttons dismiss the dialog after onClick returns, so after a validation
        // message here the dialog is closed and the user must open it again.
        create.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String panNumber = user_pan_number.getText().toString();

                String loginName = loginNameText.getText().toString();

                Log.i(TAG, " Login Name : " + loginName);

                // Same order as the login checks: both empty first, then each field on its own.
                if (panNumber.isEmpty() && loginName.isEmpty()) {
                    Utility.showMessage(LoginActivity.this, "Please enter all the data.");
                } else if (loginName.isEmpty()) {
                    Utility.showMessage(LoginActivity.this, "Please enter login name.");
                } else if (panNumber.isEmpty()) {
                    Utility.showMessage(LoginActivity.this, "Please enter PAN number.");

                } else if (!loginName.isEmpty() && !panNumber.isEmpty()) {

                    // The form stays hidden and the spinner shown until one of the three
                    // forgot-password callbacks shows the form again.
                    dialogInterface.dismiss();
                    mRelativeLoginLayout.setVisibility(View.GONE);


                    toggleProgress(true);

                    // The login name and PAN number become the LoginName3 and Pwd3 fields of the
                    // request.
                    LoginManager.getInstance().sendForgotPasswordRequest(LoginActivity.this, loginName, panNumber);
                }
            }
        });
        create.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = create.create();
        alertDialog.show();
        alertDialog.setCancelable(true);
    }


}
