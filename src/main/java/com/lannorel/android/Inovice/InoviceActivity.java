/*
 * Reads the login name and session id from AppPreference, registers itself with InoviceManager and
 * requests the invoice as soon as it is created. The invoice layout stays hidden behind a progress
 * bar until a reply arrives. A success fills the text views from the object InoviceManager stored,
 * while failure, session timeout and network error each show a message or redirect and then close
 * the screen. The details button starts the next screen without passing any data.
 */
package com.lannorel.android.Inovice;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

/**
 * Shows the invoice of the bill named by the "BillNo" extra; its button opens
 * InvoiceDetailsActivity, which lists the lines of the invoice InoviceManager holds.
 */
public class InoviceActivity extends AppCompatActivity implements InoviceResponseListener, View.OnClickListener {

    private final String TAG = InoviceActivity.class.getSimpleName();

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private LinearLayout invoiceLayout;
    private TextView BillNoTextView, BillDateTextView, MemNameTextView, TotAmtTextView, TotTaxTextView, NetAmtTextView;
    private Button DetailsButton;

    /**
     * Read once in onCreate from AppPreference and used only for the invoice request.
     */
    private String username, sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inovice);
        // Slides the screen in from the left, and both back paths play the reverse pair.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Inovice");

        mProgressBar = (ProgressBar) findViewById(R.id.invoice_progressBar);
        invoiceLayout = (LinearLayout) findViewById(R.id.invoice_layout);
        BillNoTextView = (TextView) findViewById(R.id.invoice_billno);
        BillDateTextView = (TextView) findViewById(R.id.invoice_billdate);
        MemNameTextView = (TextView) findViewById(R.id.invoice_memname);
        TotAmtTextView = (TextView) findViewById(R.id.invoice_totamt);
        TotTaxTextView = (TextView) findViewById(R.id.invoice_tottax);
        NetAmtTextView = (TextView) findViewById(R.id.invoice_netamt);
        DetailsButton = (Button) findViewById(R.id.invoice_details_button);

        AppPreference appPreference = new AppPreference(InoviceActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // Registering before sending means the listener is already set when the reply arrives,
        // since InoviceManager drops replies that come while no listener is set.
        InoviceManager.getInstance().registerInoviceListener(this);
        // getStringExtra returns null when the extra is missing, and Gson then leaves BillNo out
        // of the request JSON.
        InoviceManager.getInstance().sendInovice(InoviceActivity.this, username, sesId, getIntent().getStringExtra("BillNo"));
        // INVISIBLE rather than GONE keeps the layout's space, so the screen does not shift when
        // the filled invoice appears.
        invoiceLayout.setVisibility(View.INVISIBLE);
        toggleProgress(true);

        BackButton.setOnClickListener(this);
        DetailsButton.setOnClickListener(this);
    }

    private void toggleProgress(boolean show) {
        if (show) {
            // Tints the spinner with the app's red colour by multiplying it into the drawable each
            // time the spinner is shown.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInoviceResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onInoviceResponseReceived");
        InoviceResponsePojo inoviceResponsePojo = InoviceManager.getInstance().getinvoiceObject();
        // Reads the stored reply, which InoviceManager set just before calling this method. The
        // member name is shown without a label and the other values with one, e.g. "Net Amount:
        // 500".
        BillNoTextView.setText("Bill No: " + inoviceResponsePojo.getBillNo());
        BillDateTextView.setText("Bill Date: " + inoviceResponsePojo.getBillDate());
        MemNameTextView.setText(inoviceResponsePojo.getMemName());
        TotAmtTextView.setText("Amount: " + inoviceResponsePojo.getTotAmt());
        TotTaxTextView.setText("Tax: " + inoviceResponsePojo.getTotTax());
        NetAmtTextView.setText("Net Amount: " + inoviceResponsePojo.getNetAmt());
        invoiceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInoviceResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onInoviceResponseFailed");
        // The failure reply has already been stored, so its Reason can be shown, and a null or
        // empty Reason falls back to a generic message.
        InoviceResponsePojo inoviceResponsePojo = InoviceManager.getInstance().getinvoiceObject();
        if (inoviceResponsePojo.getReason() != null && !inoviceResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(InoviceActivity.this, inoviceResponsePojo.getReason());
        } else {
            Utility.showMessage(InoviceActivity.this, "please try again");
        }
        // Finishing here, as in the other failure paths, returns the user to the previous screen
        // instead of leaving them on an empty invoice.
        finish();
    }

    @Override
    public void onInoviceSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onInoviceSessionOutResponseReceived");
        // Sends the user to log in again and closes this screen.
        Utility.LoginRedirect(InoviceActivity.this);
        finish();
    }

    @Override
    public void onInoviceErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onInoviceErrorresponse");
        // Utility.isInternet separates an error with a working connection ("please try later")
        // from a missing connection.
        if (Utility.isInternet(InoviceActivity.this)) {
            Utility.showMessage(InoviceActivity.this, "please try later");
        } else {
            Utility.showMessage(InoviceActivity.this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button finishes the screen and plays the right-sliding pair, so the
        // exit mirrors the entry animation.
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        } else if (v.getId() == R.id.invoice_details_button) {
            // Starts the details screen with no extras, so that screen relies on InoviceManager
            // still holding this reply.
            startActivity(new Intent(InoviceActivity.this, InvoiceDetailsActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the system back key closes the screen with the same
        // animation as the toolbar back button.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
