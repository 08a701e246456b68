/*
 * Requests the payment details of one plan as soon as the screen opens, and lists the PdDtls rows
 * of the reply through paystateadapter. The request goes through the PaymentSumManager singleton
 * with the stored login name and session id plus the planflag, fdate and tdate extras. The reply
 * comes back through the PaymentDetailResponseListener callbacks. On success the list is filled
 * from the reply the manager keeps. A server failure or a transport error shows a message and
 * closes the screen, and a session timeout hands over to Utility.LoginRedirect.
 */
package com.lannorel.android.PaymentSummary;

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

import com.lannorel.android.PaymentStatement.paystateadapter;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

/**
 * Payment rows of one plan between two dates. The plan flag and the MM/dd/yyyy dates come from
 * PaymentSumActivity as the extras planflag, fdate and tdate.
 */
public class PaymentDetailActivity extends AppCompatActivity implements
        PaymentDetailResponseListener, View.OnClickListener {

    private static final String TAG = PaymentDetailActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ListView mPaymentListView;
    private ProgressBar mProgressBar;
    /**
     * The dates are passed to the request as received, with no conversion, unlike
     * PayStatementActivity, which reorders its fields before sending.
     */
    private String username, sesId, planFlag, fDate, tDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(this);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Payment details");

        mPaymentListView = (ListView) findViewById(R.id.payment_detail_list);
        mProgressBar = (ProgressBar) findViewById(R.id.paymentdetail_progressBar);

        // getStringExtra returns null for a missing key, and that null is passed as is to
        // sendPaymentDetailRequest.
        planFlag = getIntent().getStringExtra("planflag");
        fDate = getIntent().getStringExtra("fdate");
        tDate = getIntent().getStringExtra("tdate");

        AppPreference appPreference = new AppPreference(PaymentDetailActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // Register before sending, because the manager drops replies while no listener is set.
        PaymentSumManager.getInstance().registerPaymentDetailListener(this);
        PaymentSumManager.getInstance().sendPaymentDetailRequest(PaymentDetailActivity.this, username, sesId, fDate, tDate, planFlag);
        // The spinner is shown right after the send call, and each of the four callbacks hides it
        // again.
        toggleProgress(true);
    }

    /**
     * Same spinner handling as PayStatementActivity: the red MULTIPLY tint is applied each time
     * the spinner is shown.
     */
    private void toggleProgress(boolean isEnabled) {
        if (isEnabled) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentDetailresponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onPaymentDetailresponseReceived");
        // The reply is taken from the manager, because the callback takes no arguments.
        PaymentDetailResponsePojo paymentDetailResponsePojo = PaymentSumManager.getInstance().getPaymentDetailObject();
        // A new adapter is set on each success, so the list shows only the latest reply. A null
        // PdDtls array gives an empty list through the adapter's guard.
        mPaymentListView.setAdapter(new paystateadapter(PaymentDetailActivity.this, paymentDetailResponsePojo.getPdDtls()));
    }

    @Override
    public void onPaymentDetailSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onPaymentDetailSessionOutResponseReceived");
        // Unlike the failure paths, this path does not call finish.
        Utility.LoginRedirect(PaymentDetailActivity.this);
    }

    /**
     * Shows the server's reason when it is non-empty, otherwise a generic message, and then closes
     * the screen.
     */
    @Override
    public void onPaymentDetailResponseFailed() {
        toggleProgress(false);
        // The failed reply kept by the manager supplies the Reason to show.
        PaymentDetailResponsePojo paymentDetailResponsePojo = PaymentSumManager.getInstance().getPaymentDetailObject();
        Log.i(TAG, "onPaymentDetailResponseFailed");
        if (paymentDetailResponsePojo.getReason() != null &&
                !paymentDetailResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(PaymentDetailActivity.this, paymentDetailResponsePojo.getReason());
        } else {
            Utility.showMessage(PaymentDetailActivity.this, "please try again");
        }
        finish();
    }

    @Override
    public void onPaySumDetailErrorresponse() {
        toggleProgress(false);
        // Utility.isInternet chooses the message: "please try later" when it returns true, "No
        // Internet Access" otherwise.
        if (Utility.isInternet(PaymentDetailActivity.this)) {
            Utility.showMessage(PaymentDetailActivity.this, "please try later");
        } else {
            Utility.showMessage(PaymentDetailActivity.this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            // finish comes first, and the override that follows replaces the default exit
            // transition with the right-slide pair.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
