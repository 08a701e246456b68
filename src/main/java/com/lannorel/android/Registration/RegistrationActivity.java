/*
 * Collects a new member's details, checks them, and hands them to RegistrationManager with the
 * sponsor's login name and session id from AppPreference. The date of birth comes from a
 * DatePickerDialog opened from the calendar icon and is reordered before sending. While a request
 * runs, the progress bar shows and registrationLoader is hidden. On success the server's Reason is
 * shown and the screen closes. A rejected reply or a transport error shows a message and keeps the
 * form for another try, and an expired session leads to Utility.LoginRedirect.
 */
package com.lannorel.android.Registration;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.util.Calendar;

/**
 * Form for a new member joining under the logged-in member as sponsor; results arrive through
 * RegistrationResponseListener callbacks from RegistrationManager.
 */
public class RegistrationActivity extends AppCompatActivity implements RegistrationResponseListener, View.OnClickListener {

    private EditText NewLoginName;
    private EditText Password;
    private EditText FullName;
    private EditText Dob;
    private EditText Email;
    private EditText MobNo;
    private EditText PAN;
    private Button Register;
    private ImageView CalenderImage;
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private String username;
    private String SessionId;
    private RegistrationResponsePojo mRegistrationResponsePojo;
    private final String TAG = RegistrationActivity.class.getSimpleName();
    private ProgressBar mProgressBar;
    private RelativeLayout registrationLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        NewLoginName = (EditText) findViewById(R.id.reg_login);
        Password = (EditText) findViewById(R.id.reg_password);
        FullName = (EditText) findViewById(R.id.reg_FullName);
        Dob = (EditText) findViewById(R.id.reg_Dob);
        Email = (EditText) findViewById(R.id.reg_Email);
        MobNo = (EditText) findViewById(R.id.reg_MobNo);
        PAN = (EditText) findViewById(R.id.reg_PAN);
        Register = (Button) findViewById(R.id.register_button);
        CalenderImage = (ImageView) findViewById(R.id.reg_dob_calender_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mProgressBar = (ProgressBar) findViewById(R.id.registration_progressBar);
        registrationLoader = (RelativeLayout) findViewById(R.id.registrationLoader);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("New Registration");
        getValues_from_apppreference();
        Register.setOnClickListener(this);
        CalenderImage.setOnClickListener(this);
        BackButton.setOnClickListener(this);
        // Registered once here, before any click can send, so the reply callbacks reach this
        // activity.
        RegistrationManager.getInstance().registerRegistrationListener(this);
    }

    private void getValues_from_apppreference() {
        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        SessionId = mAppPreference.getUserSessionId();
        // Logs under the literal tag "TAG", not the TAG field.
        Log.i("TAG", "" + mAppPreference.getUserName());
    }

    /**
     * Shows "Required" on each empty field; answers whether all of them are filled.
     */
    private boolean allFilled(EditText... fields) {
        // Every field is visited even after one is empty, so all empty ones are marked at once;
        // for example, blank Email and PAN both show "Required". Fields that are filled have any
        // earlier error cleared. Because of the trim, text made only of spaces counts as empty.
        boolean filled = true;
        for (EditText field : fields) {
            if (Utility.isEmpty(field.getText().toString().trim())) {
                field.setError("Required");
                filled = false;
            } else {
                field.setError(null);
            }
        }
        return filled;
    }

    private void register() {
        // Checks run in order: all fields filled, then the e-mail format, then the date
        // conversion, which needs a filled Dob.
        if (!allFilled(NewLoginName, Password, FullName, Dob, Email, MobNo, PAN)) {
            Utility.showMessage(this, "Please enter all the data.");
            return;
        }
        String email = Email.getText().toString().trim();
        if (!Utility.isValidEmail(email)) {
            Email.setError("Enter a valid e-mail");
            Utility.showMessage(this, "Please enter a valid e-mail.");
            return;
        }
        // Shown as dd/MM/yyyy, sent as MM/dd/yyyy like the profile's date of birth.
        String date = Dob.getText().toString();
        // Relies on Dob holding the picker's dd/MM/yyyy text, at least 10 characters long. For
        // example, "12/07/1985" becomes "07" + "/" + "12" + "/" + "1985" = "07/12/1985".
        String DOB = date.substring(3, 5) + "/" + date.substring(0, 2) + "/" + date.substring(6, 10);
        // Hides the registrationLoader layout while the request is in flight. Every callback
        // except the session-out one shows it again.
        registrationLoader.setVisibility(View.GONE);
        toggleProgress(true);
        // Every typed field is trimmed before sending. DOB goes in its reordered form, and email
        // is the string already checked above.
        RegistrationManager.getInstance().sendRegistration(this, username, SessionId,
                NewLoginName.getText().toString().trim(), Password.getText().toString().trim(),
                FullName.getText().toString().trim(), DOB, email,
                MobNo.getText().toString().trim(), PAN.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_button) {
            register();
        } else if (view.getId() == R.id.reg_dob_calender_image) {
            // The dialog opens on today's day and month, eighteen years earlier.
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months count from 0, hence the +1. The zero-padded form, for
                    // example day 5 of month index 2 in 1990 written as "05/03/1990", keeps the
                    // fixed positions that register's substrings expect.
                    Dob.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
                }
            }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onRegistrationResponseReceived() {
        toggleProgress(false);
        registrationLoader.setVisibility(View.VISIBLE);
        Log.i(TAG, "onRegistrationResponseReceived");
        // The callback carries no data, so the reply kept by the manager is read here. Success
        // shows its Reason and closes the form.
        mRegistrationResponsePojo = RegistrationManager.getInstance().getRegistrationObject();
        Utility.showMessage(RegistrationActivity.this, mRegistrationResponsePojo.getReason());
        finish();
    }

    @Override
    public void onRegistrationResponseFailed() {
        toggleProgress(false);
        registrationLoader.setVisibility(View.VISIBLE);
        Log.i(TAG, "onRegistrationResponseFailed");
        mRegistrationResponsePojo = RegistrationManager.getInstance().getRegistrationObject();
        // Only a null Reason falls back to the fixed text. The form stays open so the user can
        // correct it and send again.
        if (mRegistrationResponsePojo.getReason() != null) {
            Utility.showMessage(RegistrationActivity.this, mRegistrationResponsePojo.getReason());
        } else {
            Utility.showMessage(RegistrationActivity.this, "please try again");
        }
    }

    @Override
    public void onRegistrationSessionOutResponseReceived() {
        Log.i(TAG, "onRegistrationSessionOutResponseReceived");
        toggleProgress(false);
        // registrationLoader is not shown again and the activity is not finished here; the move to
        // login is left to Utility.LoginRedirect.
        Utility.LoginRedirect(RegistrationActivity.this);
    }

    @Override
    public void onRegistrationErrorresponse() {
        toggleProgress(false);
        registrationLoader.setVisibility(View.VISIBLE);
        Log.i(TAG, "onRegistrationErrorresponse");
        // A transport failure has no reply body, so the message depends only on
        // Utility.isInternet. The form stays open.
        if (Utility.isInternet(RegistrationActivity.this)) {
            Utility.showMessage(RegistrationActivity.this, "please try later");
        } else {
            Utility.showMessage(RegistrationActivity.this, "No Internet Access");
        }
    }

    /**
     * Tints the spinner with the primary red each time it is shown; hiding uses GONE.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity. The exit animation is then replaced with the
        // right-hand pair the toolbar arrow also uses.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
