/*
 * Rebuilds a single FSDtls from ten string extras and shows it as the only row of a ListView
 * through firstsaleAdapter, reusing the activity_payment_details layout. An extra that was not
 * passed comes back null from getStringExtra, and the adapter prints it as "null". Leaving by the
 * toolbar back button or by system back plays the right-slide pair, the reverse of the left-slide
 * used on entry.
 */
package com.lannorel.android.PaymentStatement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannorel.android.R;

/**
 * Shows the first-sales row that PaymentStatementDetails passes as extras (SrNo2, CalDate,
 * PaidLPt, PaidRPt, RatioPaidLPt, RatioPaidRPt, BLCf, BRCf, Sets, Amt) through firstsaleAdapter.
 */
public class FirstSalesActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ListView mFirstSaleListView;
    private firstsaleAdapter mFirstsaleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        // Entry animation. The matching exit pair is set in onClick and onBackPressed.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(this);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("First Sales");

        Intent intent = getIntent();
        // Each extra key must match the one the sender used. Each key maps to the FSDtls field of
        // the same name.
        FSDtls fsDtls = new FSDtls();
        fsDtls.setSrNo2(intent.getStringExtra("SrNo2"));
        fsDtls.setCalDate(intent.getStringExtra("CalDate"));
        fsDtls.setPaidLPt(intent.getStringExtra("PaidLPt"));
        fsDtls.setPaidRPt(intent.getStringExtra("PaidRPt"));
        fsDtls.setRatioPaidLPt(intent.getStringExtra("RatioPaidLPt"));
        fsDtls.setRatioPaidRPt(intent.getStringExtra("RatioPaidRPt"));
        fsDtls.setBLCf(intent.getStringExtra("BLCf"));
        fsDtls.setBRCf(intent.getStringExtra("BRCf"));
        fsDtls.setSets(intent.getStringExtra("Sets"));
        fsDtls.setAmt(intent.getStringExtra("Amt"));

        mFirstSaleListView = (ListView) findViewById(R.id.payment_list);
        // The adapter takes an array, so the row is wrapped in a one-element array. The list
        // therefore always has exactly one row.
        mFirstsaleAdapter = new firstsaleAdapter(FirstSalesActivity.this, new FSDtls[]{fsDtls});
        mFirstSaleListView.setAdapter(mFirstsaleAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            // Called right after finish so that the exit uses the right-slide pair and not the
            // default transition.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
