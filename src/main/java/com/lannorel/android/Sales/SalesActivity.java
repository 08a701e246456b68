/*
 * onCreate reads the saved login name and session id, registers for both kinds of sales reply,
 * sends the first request and hides the form behind a progress bar. That reply fills the code
 * spinner and both date fields; the show button then sends the dates and selected code as a detail
 * request, whose reply fills four rows of head, left and right values. Replies are read back from
 * SalesManager, since the callbacks carry no data. Failure of the first request ends the screen, a
 * failed detail request only shows a message, and a session timeout sends the user to login.
 */
package com.lannorel.android.Sales;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lannorel.android.Franchisees.ContryArrayAdapter;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * A:B sales team screen. It asks the member's codes and the current period on create, lets the
 * member choose a code and the from and to dates (MM/dd/yyyy, as the server sends them), and shows
 * the left and right points of that code for that period.
 */
public class SalesActivity extends AppCompatActivity implements SalesResponseListener,
        SalesDetailResponseListener, View.OnClickListener {

    private final String TAG = SalesActivity.class.getSimpleName();

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private LinearLayout salesLayout;
    private TableLayout detailLayout;
    private Spinner CodeSpinner;
    private EditText FromDateEditText, ToDateEditText;
    private Button ShowButton;
    private TextView CodeTextView;
    /**
     * Each array holds four views; index i is one row of head, left and right value, written by
     * the same index in onSalesDetailResponseReceived.
     */
    private TextView[] HeadTextViews, LeftTextViews, RightTextViews;

    /**
     * Read once in onCreate and sent with both requests.
     */
    private String username, sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("A:B Sales Team");

        mProgressBar = (ProgressBar) findViewById(R.id.sales_progressBar);
        salesLayout = (LinearLayout) findViewById(R.id.sales_layout);
        detailLayout = (TableLayout) findViewById(R.id.sales_detail_layout);
        CodeSpinner = (Spinner) findViewById(R.id.sales_code_spinner);
        FromDateEditText = (EditText) findViewById(R.id.sales_fromdate);
        ToDateEditText = (EditText) findViewById(R.id.sales_todate);
        ShowButton = (Button) findViewById(R.id.sales_show_button);
        CodeTextView = (TextView) findViewById(R.id.sales_code_text);
        // The id order here sets the row order: element 0 shows Head1 with its points, element 3
        // Head4.
        HeadTextViews = new TextView[]{(TextView) findViewById(R.id.sales_head1), (TextView) findViewById(R.id.sales_head2),
                (TextView) findViewById(R.id.sales_head3), (TextView) findViewById(R.id.sales_head4)};
        LeftTextViews = new TextView[]{(TextView) findViewById(R.id.sales_left1), (TextView) findViewById(R.id.sales_left2),
                (TextView) findViewById(R.id.sales_left3), (TextView) findViewById(R.id.sales_left4)};
        RightTextViews = new TextView[]{(TextView) findViewById(R.id.sales_right1), (TextView) findViewById(R.id.sales_right2),
                (TextView) findViewById(R.id.sales_right3), (TextView) findViewById(R.id.sales_right4)};

        AppPreference appPreference = new AppPreference(SalesActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // SalesManager drops each reply while no listener of its kind is set, so both are
        // registered before sending.
        SalesManager.getInstance().registersalesListener(this);
        SalesManager.getInstance().registersalesDetailListener(this);
        SalesManager.getInstance().sendSales(SalesActivity.this, username, sesId);

        // INVISIBLE keeps the form's space in the layout while the progress bar shows.
        salesLayout.setVisibility(View.INVISIBLE);
        toggleProgress(true);

        BackButton.setOnClickListener(this);
        FromDateEditText.setOnClickListener(this);
        ToDateEditText.setOnClickListener(this);
        ShowButton.setOnClickListener(this);
    }

    private void toggleProgress(boolean show) {
        if (show) {
            // The red tint is set on each show; MULTIPLY combines it with the drawable's own
            // colours.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the hidden bar takes no space.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the code spinner and the default period from the sales reply.
     */
    @Override
    public void onSalesResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSalesResponseReceived");
        SalesResponsePojo salesResponsePojo = SalesManager.getInstance().getSalesObject();
        List<AllCode> allCodes = salesResponsePojo.getAllCodes();
        // One spinner entry per AllCode in reply order; e.g. three codes give three entries, and
        // the spinner selects the first.
        String[] codes = new String[allCodes.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = allCodes.get(i).getFileName();
        }
        CodeSpinner.setAdapter(new ContryArrayAdapter(SalesActivity.this, R.layout.spinner_item, codes));
        // These texts become the dates the pickers open on and the dates a detail request sends
        // unless changed.
        FromDateEditText.setText(salesResponsePojo.getFDate());
        ToDateEditText.setText(salesResponsePojo.getTDate());
        // The form appears only now, so show cannot be pressed before the spinner has codes.
        salesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSalesResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onSalesResponseFailed");
        SalesResponsePojo salesResponsePojo = SalesManager.getInstance().getSalesObject();
        // A missing or empty reason falls back to a generic message.
        if (salesResponsePojo.getReason() != null && !salesResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(SalesActivity.this, salesResponsePojo.getReason());
        } else {
            Utility.showMessage(SalesActivity.this, "please try again");
        }
        // Without codes there is nothing to ask, so the screen closes after the message.
        finish();
    }

    @Override
    public void onSalesErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onSalesErrorresponse");
        // With a connection the message is 'please try later'; without one it is 'No Internet
        // Access'.
        if (Utility.isInternet(SalesActivity.this)) {
            Utility.showMessage(SalesActivity.this, "please try later");
        } else {
            Utility.showMessage(SalesActivity.this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onSalesSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSalesSessionOutResponseReceived");
        // Opens login and finishes this screen, so back does not return to it.
        Utility.LoginRedirect(SalesActivity.this);
        finish();
    }

    /**
     * Shows the reply's four heads with their left and right values.
     */
    @Override
    public void onSalesDetailResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSalesDetailResponseReceived");
        SalesDetailResponsePojo detail = SalesManager.getInstance().getSalesDetailObject();
        CodeTextView.setText(detail.getCodeNo());
        // The three arrays pair by index; e.g. index 1 puts Head2 over Dur_PaidLPt on the left and
        // Dur_PaidRPt on the right.
        String[] heads = {detail.getHead1(), detail.getHead2(), detail.getHead3(), detail.getHead4()};
        String[] left = {detail.getPaidLPt(), detail.getDur_PaidLPt(), detail.getBalPaidLPt(), detail.getRatioPaidLPt()};
        String[] right = {detail.getPaidRPt(), detail.getDur_PaidRPt(), detail.getBalPaidRPt(), detail.getRatioPaidRPt()};
        for (int i = 0; i < heads.length; i++) {
            HeadTextViews[i].setText(heads[i]);
            LeftTextViews[i].setText(left[i]);
            RightTextViews[i].setText(right[i]);
        }
        // The table stays hidden until the first successful detail reply.
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The screen stays open, so another code or period can be asked.
     */
    @Override
    public void onSalesDetailResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onSalesDetailResponseFailed");
        // Reads the stored detail reply for its reason text, with the same fallback as the first
        // request.
        SalesDetailResponsePojo detail = SalesManager.getInstance().getSalesDetailObject();
        if (detail.getReason() != null && !detail.getReason().isEmpty()) {
            Utility.showMessage(SalesActivity.this, detail.getReason());
        } else {
            Utility.showMessage(SalesActivity.this, "please try again");
        }
    }

    @Override
    public void onSalesDetailSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSalesDetailSessionOutResponseReceived");
        Utility.LoginRedirect(SalesActivity.this);
        // Ends the screen as the first request's timeout does.
        finish();
    }

    @Override
    public void onSalesDetailErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onSalesDetailErrorresponse");
        // Same messages as the first request's network error, but the screen stays open for
        // another try.
        if (Utility.isInternet(SalesActivity.this)) {
            Utility.showMessage(SalesActivity.this, "please try later");
        } else {
            Utility.showMessage(SalesActivity.this, "No Internet Access");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            // The reverse slide runs after finish, mirroring the entrance set in onCreate.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        } else if (v.getId() == R.id.sales_fromdate || v.getId() == R.id.sales_todate) {
            // Both date fields share one picker; the clicked view is itself the field to fill.
            openDatePicker((EditText) v);
        } else if (v.getId() == R.id.sales_show_button) {
            // The previous result is hidden while the new request runs; the detail reply shows the
            // table again.
            detailLayout.setVisibility(View.INVISIBLE);
            toggleProgress(true);
            // Dates go as the field texts and the code as the spinner's selected string, which is
            // an AllCode FileName.
            SalesManager.getInstance().sendSalesDetail(SalesActivity.this, username, sesId,
                    FromDateEditText.getText().toString(), ToDateEditText.getText().toString(),
                    (String) CodeSpinner.getSelectedItem());
        }
    }

    /**
     * Opens on the field's date (today if it holds none) and writes the picked one back as
     * MM/dd/yyyy.
     */
    private void openDatePicker(final EditText dateEditText) {
        // Final so the listener below formats the picked date with the same pattern.
        final SimpleDateFormat monthDayYearformat = new SimpleDateFormat("MM/dd/yyyy");
        Calendar cal = Calendar.getInstance();
        try {
            // parse is lenient and reads only a valid prefix, so 13/05/2020 rolls to 01/05/2021
            // and trailing text is ignored; a ParseException is only printed.
            cal.setTime(monthDayYearformat.parse(dateEditText.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(SalesActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // monthOfYear is zero-based like Calendar.MONTH, so it passes unchanged; the time
                // of day stays the current one but the pattern drops it.
                picked.set(year, monthOfYear, dayOfMonth);
                dateEditText.setText(monthDayYearformat.format(picked.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the screen; the reverse slide then replaces the default
        // exit animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
