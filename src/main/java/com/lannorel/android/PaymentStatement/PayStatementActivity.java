/*
 * Collects a date range and asks the PayStatementManager singleton for the payment statement; the
 * manager answers through the four PayStatementResponseListener callbacks. Both fields hold
 * dd/MM/yyyy text. pickDate reads that text to seed its dialog and writes the choice back in the
 * same form, and serverDate reorders it for the request. Submitting hides the form and shows the
 * spinner. Success or a server failure restores them, a session timeout calls
 * Utility.LoginRedirect, and a transport error closes the screen.
 */
package com.lannorel.android.PaymentStatement;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a from and a to date (shown dd/MM/yyyy, picked in a date dialog; they start 29 days back
 * and today, as on the payment summary), sends them as MM/dd/yyyy and opens
 * PaymentStatementDetails on the statement.
 */
public class PayStatementActivity extends AppCompatActivity implements PayStatementResponseListener, View.OnClickListener {

    private final String TAG = PayStatementActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private EditText FromDateEditText, ToDateEditText;
    private Button SubmitButton;
    private ProgressBar mProgressBar;
    private LinearLayout paystatementLoader;
    /**
     * Read once from AppPreference in onCreate and sent unchanged with every submit.
     */
    private String username, sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_statement);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Payment Statement");

        FromDateEditText = (EditText) findViewById(R.id.paystatement_fromdate);
        ToDateEditText = (EditText) findViewById(R.id.paystatement_todate);
        SubmitButton = (Button) findViewById(R.id.paystatement_submit_button);
        mProgressBar = (ProgressBar) findViewById(R.id.paystatement_progressBar);
        paystatementLoader = (LinearLayout) findViewById(R.id.paystatementLoader);

        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        // Going back 29 days gives a default range of 30 calendar days, counting both ends.
        // Calendar.add carries the change across month and year boundaries.
        cal.add(Calendar.DAY_OF_YEAR, -29);
        FromDateEditText.setText(dateformat.format(cal.getTime()));
        ToDateEditText.setText(dateformat.format(new Date()));

        AppPreference appPreference = new AppPreference(PayStatementActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // The manager holds a single listener, so this registration replaces any earlier one.
        PayStatementManager.getInstance().registerpaystatementListener(this);

        BackButton.setOnClickListener(this);
        FromDateEditText.setOnClickListener(this);
        ToDateEditText.setOnClickListener(this);
        SubmitButton.setOnClickListener(this);
    }

    /**
     * Toggles only the spinner; callers show or hide paystatementLoader themselves. The red
     * MULTIPLY tint is applied each time the spinner is shown.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the dd/MM/yyyy text of a date field into the MM/dd/yyyy the server takes.
     */
    private String serverDate(EditText dateEditText) {
        String date = dateEditText.getText().toString();
        // The fixed positions require exactly two-digit day, two-digit month and four-digit year.
        // For the text ab/cd/efgh the result is cd/ab/efgh. Shorter text makes substring throw
        // StringIndexOutOfBoundsException.
        return date.substring(3, 5) + "/" + date.substring(0, 2) + "/" + date.substring(6, 10);
    }

    /**
     * Opens a date dialog on the field's date and writes the picked date back as dd/MM/yyyy.
     */
    private void pickDate(final EditText dateEditText) {
        // The field's text is parsed at the same fixed positions as in serverDate to seed the
        // dialog.
        String date = dateEditText.getText().toString();
        new DatePickerDialog(PayStatementActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // %02d pads the day and month to two digits, so serverDate and pickDate later find
                // them at fixed positions. monthOfYear is zero-based, so 1 is added here; it is
                // subtracted again when the dialog is seeded.
                dateEditText.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
            }
        }, Integer.valueOf(date.substring(6, 10)), Integer.valueOf(date.substring(3, 5)) - 1,
                Integer.valueOf(date.substring(0, 2))).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        } else if (v.getId() == R.id.paystatement_fromdate) {
            // Each field opens its own dialog, seeded from its own text.
            pickDate(FromDateEditText);
        } else if (v.getId() == R.id.paystatement_todate) {
            pickDate(ToDateEditText);
        } else if (v.getId() == R.id.paystatement_submit_button) {
            // The form hides and progress shows until one of the callbacks answers.
            paystatementLoader.setVisibility(View.GONE);
            toggleProgress(true);
            // Both dates are converted at the moment of submit, so the request carries whatever
            // the fields hold then.
            PayStatementManager.getInstance().sendPayStatement(PayStatementActivity.this, username, sesId,
                    serverDate(FromDateEditText), serverDate(ToDateEditText));
        }
    }

    @Override
    public void onPayStatementResponseReceived() {
        toggleProgress(false);
        // The form is restored before the details screen opens, so it is visible again when the
        // user comes back.
        paystatementLoader.setVisibility(View.VISIBLE);
        Log.i(TAG, "onPayStatementResponseReceived");
        startActivity(new Intent(PayStatementActivity.this, PaymentStatementDetails.class));
    }

    /**
     * Shows the server's reason, or a generic message when it sends none; the screen stays open
     * for other dates.
     */
    @Override
    public void onPayStatementResponseFailed() {
        toggleProgress(false);
        paystatementLoader.setVisibility(View.VISIBLE);
        Log.i(TAG, "onPayStatementResponseFailed");
        // The Reason is read from the reply the manager kept, because the callback takes no
        // arguments.
        PayStatementResponsePojo payStatementResponsePojo = PayStatementManager.getInstance().getPayStatementObject();
        if (payStatementResponsePojo.getReason() != null && !payStatementResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(PayStatementActivity.this, payStatementResponsePojo.getReason());
        } else {
            Utility.showMessage(PayStatementActivity.this, "please try again");
        }
    }

    @Override
    public void onSessionOutPayStatementResponseReceived() {
        toggleProgress(false);
        // Unlike the success and failure paths, paystatementLoader is not made visible again here.
        Log.i(TAG, "onSessionOutPayStatementResponseReceived");
        Utility.LoginRedirect(PayStatementActivity.this);
    }

    @Override
    public void onPayStatementErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onPayStatementErrorresponse");
        if (Utility.isInternet(PayStatementActivity.this)) {
            Utility.showMessage(PayStatementActivity.this, "please try later");
        } else {
            Utility.showMessage(PayStatementActivity.this, "No Internet Access");
        }
        // A transport error closes this screen, while a server failure keeps it open.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
