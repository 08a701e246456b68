/*
 * Shows a payment summary screen. onCreate binds views, sets default from and to dates, registers
 * with PaymentSumManager and posts the summary request, keeping a spinner up and the result layout
 * hidden. The manager calls back through PaymentSumResponseListener. Success fills the due and
 * paid figures and the from date; failure, session timeout and network error show a message,
 * redirect to login or close the screen. Date pickers write the two date fields in dd/MM/yyyy, and
 * the four arrow buttons pass those dates, reordered to MM/dd/yyyy, with a plan flag to
 * PaymentDetailActivity.
 */
package com.lannorel.android.PaymentSummary;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class PaymentSumActivity extends AppCompatActivity implements
        PaymentSumResponseListener, View.OnClickListener {

    private LinearLayout paylayout;
    private TextView DirectFirstIncentiveDueTextView, DirectFirstIncentiveReceivedTextView,
            FirstIncentiveDueTextView, FirstIncentiveReceivedTextView, NextIncentiveDueTextView, NextIncentiveReceivedTextView, VoucherIncentiveDueTextView, VoucherIncentiveReceivedTextView, RoyDue, RoyPaid, Apptitle;
    private EditText FromDateEditText, ToDateEditText;
    private ImageView FromDateImageButton, ToDateImageButton, BackButton;
    private ImageButton firstsalesarrow, directfirstsalesarrow, Nextsalesarrow, ProductVoucherArrow;
    private Toolbar toolbar;
    private ProgressBar mProgressBar;

    /**
     * sesId is the stored session id sent with the request. currDate holds today in dd/MM/yyyy for
     * the to-date field, and preDate holds the response's from date in the same day-first order.
     */
    private String username, sesId, preDate, currDate, toDate, _29daysBefore;

    /**
     * dd, mm and yyyy are where the from-date picker opens, with mm 1-based as in the formatted
     * strings. They start at 29 days ago and are overwritten by the response's from date.
     */
    private int dd, mm, yyyy, cyyyy, cmm, cdd;

    /**
     * Static, so every instance of the two dialog fragments below shares them and they outlive any
     * one dialog. Months here are 0-based, as DatePicker reports them.
     */
    private static int calenderYear, calenderMonth, calenderDay, calenderyearto, calendermonthto, calenderdayto;

    private static final String TAG = PaymentSumActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_sum);
        // Slides in with the left animations; leaving by back plays the right ones to reverse it.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        FromDateEditText = (EditText) findViewById(R.id.payment_fromdate);
        FromDateImageButton = (ImageView) findViewById(R.id.payment_fromdate_calender_image);
        ToDateEditText = (EditText) findViewById(R.id.payment_todate);
        ToDateImageButton = (ImageView) findViewById(R.id.payment_todate_dob_calender_image);

        FirstIncentiveDueTextView = (TextView) findViewById(R.id.payment_due_text);
        FirstIncentiveReceivedTextView = (TextView) findViewById(R.id.payment_received_text);

        DirectFirstIncentiveDueTextView = (TextView) findViewById(R.id.payment_direct_due_text);
        DirectFirstIncentiveReceivedTextView = (TextView) findViewById(R.id.payment_direct_received_text);

        NextIncentiveDueTextView = (TextView) findViewById(R.id.payment_next_due_text);
        NextIncentiveReceivedTextView = (TextView) findViewById(R.id.payment_next_received_text);

        RoyDue = (TextView) findViewById(R.id.RoyDue);
        RoyPaid = (TextView) findViewById(R.id.RoyPaid);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The title view lives inside the toolbar layout, so it is looked up on the toolbar rather
        // than on the activity.
        Apptitle = (TextView) toolbar.findViewById(R.id.App_Title);
        Apptitle.setText("Payment summary");

        paylayout = (LinearLayout) findViewById(R.id.payment_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.paymentsum_progressBar);

        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);

        firstsalesarrow = (ImageButton) findViewById(R.id.first_sales_arrow);
        directfirstsalesarrow = (ImageButton) findViewById(R.id.direct_first_sales_arrow);
        Nextsalesarrow = (ImageButton) findViewById(R.id.next_sales_arrow);
        ProductVoucherArrow = (ImageButton) findViewById(R.id.product_voucher_arrow);

        // Two-digit month and day with a four-digit year keep the fixed substring offsets below in
        // line: 0-2 is the month, 3-5 the day and 6-10 the year.
        SimpleDateFormat monthDayYearformat = new SimpleDateFormat("MM/dd/yyyy");

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.add carries into month and year, so stepping back 29 days works across month
        // and year boundaries.
        cal.add(Calendar.DAY_OF_YEAR, -29);

        _29daysBefore = monthDayYearformat.format(cal.getTime());
        Log.i(TAG, "_29daysBefore : " + _29daysBefore);

        // Splits the formatted date back into ints for the from-picker default; for "03/07/" plus
        // a year, mm is 3 and dd is 7.
        mm = Integer.valueOf(_29daysBefore.substring(0, 2));
        dd = Integer.valueOf(_29daysBefore.substring(3, 5));
        yyyy = Integer.valueOf(_29daysBefore.substring(6, 10));

        String month = String.valueOf(mm);
        if (mm < 9) {
            month = "0" + month;
        }
        String day = String.valueOf(dd);
        if (dd < 10) {
            day = "0" + day;
        }

        // Today in MM/dd/yyyy, using the same offsets as the 29-days-back string.
        String currentDate = monthDayYearformat.format(new Date());


        // cyyyy, cmm and cdd take today's year, month and day, where the to-date picker opens.
        cyyyy = Integer.valueOf(currentDate.substring(6, 10));
        cmm = Integer.valueOf(currentDate.substring(0, 2));
        cdd = Integer.valueOf(currentDate.substring(3, 5));

        Log.i(TAG, "currentDate : " + currentDate);

        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");

        // The to-date field shows today day-first, the order both pickers write and the arrow
        // handlers expect to parse.
        currDate = dateformat.format(new Date());
        toDate = monthDayYearformat.format(new Date());

        ToDateEditText.setText(currDate);


        // The user name and session id come from stored preferences and go into the summary
        // request.
        AppPreference appPreference = new AppPreference(PaymentSumActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();
        Log.i("TAG", "" + username);

        // Registering must come before sending, because PaymentSumManager drops a summary response
        // while its listener is null.
        PaymentSumManager.getInstance().registerPaymentSumListener(this);
        PaymentSumManager.getInstance().sendPaymentSummaryRequest(PaymentSumActivity.this, username, sesId);

        // The spinner stays up and the figures stay hidden until the success callback makes the
        // layout visible.
        mProgressBar.setVisibility(View.VISIBLE);
        paylayout.setVisibility(View.INVISIBLE);


        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        BackButton.setOnClickListener(this);

        FromDateImageButton.setOnClickListener(this);
        ToDateImageButton.setOnClickListener(this);

        firstsalesarrow.setOnClickListener(this);
        directfirstsalesarrow.setOnClickListener(this);
        Nextsalesarrow.setOnClickListener(this);
        ProductVoucherArrow.setOnClickListener(this);

    }

    /**
     * Tints the indeterminate spinner red with MULTIPLY each time it is shown. Hiding uses GONE,
     * so the spinner also gives up its space.
     */
    private void toggleProgress(boolean isEnabled) {
        if (isEnabled) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the reason code is "1"; it reads the response the manager cached just before
     * calling.
     */
    @Override
    public void onPaymentSumesponseReceived() {

        toggleProgress(false);

        Log.i(TAG, "onPaymentSumesponseReceived");

        PaymentResponsePojo paymentResponsePojo = PaymentSumManager.getInstance().getPaymentObject();

        // The parsing treats Utility.ShowSalesDate's result as MM/dd/yyyy. Overwriting mm, dd and
        // yyyy makes the from-date picker open on the server's date instead of 29 days ago.
        String showsalesdete = Utility.ShowSalesDate(paymentResponsePojo.getFDate());
        mm = Integer.valueOf(showsalesdete.substring(0, 2));
        dd = Integer.valueOf(showsalesdete.substring(3, 5));
        yyyy = Integer.valueOf(showsalesdete.substring(6, 10));
        // Swaps day and month so the field shows dd/MM/yyyy like the to-date field: "03/07/" plus
        // a year becomes "07/03/" plus that year.
        preDate = showsalesdete.substring(3, 5) + "/" + showsalesdete.substring(0, 2) + "/" + showsalesdete.substring(6, 10);
        FromDateEditText.setText(preDate);

        ToDateEditText.setText(currDate);

        FirstIncentiveDueTextView.setText(String.valueOf(paymentResponsePojo.getFSDue()));
        FirstIncentiveReceivedTextView.setText(String.valueOf(paymentResponsePojo.getFSPaid()));

        DirectFirstIncentiveDueTextView.setText(String.valueOf(paymentResponsePojo.getDirFSDue()));
        DirectFirstIncentiveReceivedTextView.setText(String.valueOf(paymentResponsePojo.getDirFSPaid()));

        NextIncentiveDueTextView.setText(String.valueOf(paymentResponsePojo.getNSDue()));
        NextIncentiveReceivedTextView.setText(String.valueOf(paymentResponsePojo.getNSPaid()));

        RoyDue.setText(String.valueOf(paymentResponsePojo.getRoyDue()));
        RoyPaid.setText(String.valueOf(paymentResponsePojo.getRoyPaid()));

        // Revealed only here, after every figure is set.
        paylayout.setVisibility(View.VISIBLE);


    }

    /**
     * Runs for any reason code other than "1" or "2".
     */
    @Override
    public void onPaymentSumResponseFailed() {
        PaymentResponsePojo paymentResponsePojo = PaymentSumManager.getInstance().getPaymentObject();
        Log.i(TAG, "onPaymentSumResponseFailed");

        // Shows the server's reason when it has text, otherwise a generic retry message, then
        // closes the screen.
        if (paymentResponsePojo.getReason() != null &&
                !paymentResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(PaymentSumActivity.this, paymentResponsePojo.getReason());
        } else {
            Utility.showMessage(PaymentSumActivity.this, "please try again");
        }
        finish();
    }

    /**
     * Runs for reason code "2" and hands off to Utility.LoginRedirect.
     */
    @Override
    public void onPaymentSumSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onPaymentSumSessionOutResponseReceived");
        Utility.LoginRedirect(PaymentSumActivity.this);
    }

    /**
     * Runs when the request itself failed. Utility.isInternet chooses between a try-later message
     * and a no-connection message before the screen closes.
     */
    @Override
    public void onPaySumErrorresponse() {
        toggleProgress(false);
        boolean flag = Utility.isInternet(PaymentSumActivity.this);

        if (flag) {

            Utility.showMessage(PaymentSumActivity.this, "please try later");

        } else {
            Utility.showMessage(PaymentSumActivity.this, "No Internet Access");

        }
        finish();
    }

    @Override
    public void onClick(View v) {


        // One handler serves the back button, both calendar icons and the four detail arrows,
        // dispatching on the view id.
        if (v.getId() == R.id.action_bar_back_button) {

            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

        } else if (v.getId() == R.id.payment_fromdate_calender_image) {
            // DatePickerDialog takes a 0-based month, so the 1-based mm is reduced by one: mm 3
            // opens on month index 2.
            int month = mm - 1;
            new DatePickerDialog(PaymentSumActivity.this, new onDateSetListner(), yyyy, month, dd).show();

        } else if (v.getId() == R.id.payment_todate_dob_calender_image) {
            // Opens on today, not on whatever date the to-date field currently holds.
            new DatePickerDialog(PaymentSumActivity.this, new myDateSetListner(), cyyyy, cmm - 1, cdd).show();
        } else if (v.getId() == R.id.first_sales_arrow) {

            // Each arrow opens PaymentDetailActivity with a different planflag: R here, then P, S
            // and Q in the branches below. The rest of the four branches is identical.
            Intent paymentintent = new Intent(PaymentSumActivity.this, PaymentDetailActivity.class);
            paymentintent.putExtra("planflag", "R");
            // Both fields must hold at least ten characters in dd/MM/yyyy, or substring throws
            // StringIndexOutOfBoundsException. The swap turns "07/03/" plus a year into "03/07/"
            // plus that year for the extra.
            String fromdatestring = FromDateEditText.getText().toString();
            String Fdate = fromdatestring.substring(0, 2);
            fromdatestring = fromdatestring.substring(3, 5) + "/" + Fdate + "/" + fromdatestring.substring(6, 10);
            paymentintent.putExtra("fdate", fromdatestring);

            String todatestring = ToDateEditText.getText().toString();
            String Tdate = todatestring.substring(0, 2);
            todatestring = todatestring.substring(3, 5) + "/" + Tdate + "/" + todatestring.substring(6, 10);
            paymentintent.putExtra("tdate", todatestring);

            startActivity(paymentintent);

        } else if (v.getId() == R.id.direct_first_sales_arrow) {

            Intent paymentintent = new Intent(PaymentSumActivity.this, PaymentDetailActivity.class);
            paymentintent.putExtra("planflag", "P");
            String fromdatestring = FromDateEditText.getText().toString();
            String Fdate = fromdatestring.substring(0, 2);
            fromdatestring = fromdatestring.substring(3, 5) + "/" + Fdate + "/" + fromdatestring.substring(6, 10);
            paymentintent.putExtra("fdate", fromdatestring);

            String todatestring = ToDateEditText.getText().toString();
            String Tdate = todatestring.substring(0, 2);
            todatestring = todatestring.substring(3, 5) + "/" + Tdate + "/" + todatestring.substring(6, 10);
            paymentintent.putExtra("tdate", todatestring);

            startActivity(paymentintent);
        } else if (v.getId() == R.id.next_sales_arrow) {

            Intent paymentintent = new Intent(PaymentSumActivity.this, PaymentDetailActivity.class);
            paymentintent.putExtra("planflag", "S");
            String fromdatestring = FromDateEditText.getText().toString();
            String Fdate = fromdatestring.substring(0, 2);
            fromdatestring = fromdatestring.substring(3, 5) + "/" + Fdate + "/" + fromdatestring.substring(6, 10);
            paymentintent.putExtra("fdate", fromdatestring);

            String todatestring = ToDateEditText.getText().toString();
            String Tdate = todatestring.substring(0, 2);
            todatestring = todatestring.substring(3, 5) + "/" + Tdate + "/" + todatestring.substring(6, 10);
            paymentintent.putExtra("tdate", todatestring);

            startActivity(paymentintent);
        } else if (v.getId() == R.id.product_voucher_arrow) {

            Intent paymentintent = new Intent(PaymentSumActivity.this, PaymentDetailActivity.class);
            paymentintent.putExtra("planflag", "Q");
            String fromdatestring = FromDateEditText.getText().toString();
            String Fdate = fromdatestring.substring(0, 2);
            fromdatestring = fromdatestring.substring(3, 5) + "/" + Fdate + "/" + fromdatestring.substring(6, 10);
            paymentintent.putExtra("fdate", fromdatestring);

            String todatestring = ToDateEditText.getText().toString();
            String Tdate = todatestring.substring(0, 2);
            todatestring = todatestring.substring(3, 5) + "/" + Tdate + "/" + todatestring.substring(6, 10);
            paymentintent.putExtra("tdate", todatestring);

            startActivity(paymentintent);
        }

    }

    private void openStartDatePicker(View view) {
        DialogFragment newFragment = new ReportEndDateFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    private void openTodatePicker(View view) {
        DialogFragment todate = new ReporttoDateFragment();
        todate.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Plays the same exit animation as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

    }

    /**
     * An inner class, so it can write the activity's to-date field; its twin below writes the
     * from-date field the same way.
     */
    class myDateSetListner implements DatePickerDialog.OnDateSetListener {

        public myDateSetListner() {

        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Zero-pads to dd/MM/yyyy. monthOfYear is 0-based, hence the test "< 9": index 8
            // becomes "09", while index 9 becomes "10" with no pad.
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);
            if (monthOfYear < 9) {
                month = "0" + month;
            }
            if (dayOfMonth < 10) {
                day = "0" + day;
            }

            ToDateEditText.setText(day + "/" + month + "/" + year);

        }
    }

    class onDateSetListner implements DatePickerDialog.OnDateSetListener {


        public onDateSetListner() {

        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Same padding as the to-date listener. The result becomes the from date that the
            // arrow handlers send.
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);
            if (monthOfYear < 9) {
                month = "0" + month;
            }
            if (dayOfMonth < 10) {
                day = "0" + day;
            }

            FromDateEditText.setText(day + "/" + month + "/" + year);


        }
    }

    /**
     * Static nested so the framework can recreate the fragment. It opens on, and saves into, the
     * static calenderYear, calenderMonth and calenderDay fields, which all its instances share.
     */
    public static class ReportEndDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the last date picked in this dialog
            DatePickerDialog datepickerDialog = new DatePickerDialog(getActivity(), this, calenderYear, calenderMonth, calenderDay);

            return datepickerDialog;
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Stores the pick with its 0-based month, the form DatePickerDialog takes back in
            // onCreateDialog; only the value passed on gets the +1.
            calenderYear = year;
            calenderMonth = month;
            calenderDay = day;
            onPopulateSet(calenderYear, month + 1, day);
        }

        private void onPopulateSet(int year, int monthOfYear, int dayOfMonth) {
        }
    }

    /**
     * Works like ReportEndDateFragment but on the separate to-date static fields.
     */
    public static class ReporttoDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the last date picked in this dialog
            DatePickerDialog datepickerDialog = new DatePickerDialog(getActivity(), this, calenderyearto, calendermonthto, calenderdayto);

            return datepickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calenderyearto = year;
            calendermonthto = month;
            calenderdayto = day;
            onPopulateSet(calenderyearto, month + 1, day);
        }

        private void onPopulateSet(int year, int monthOfYear, int dayOfMonth) {


        }
    }
}
