/*
 * Builds one NSDtls from three extras and shows it as the single row of a ListView through
 * NextSaleAdapter, on the shared activity_payment_details layout. The extra keys differ from the
 * field names: SrNo22 fills SrNo3, CalDate2 fills CalDate and codeno2 fills codeno. Leaving by the
 * toolbar back button or by system back plays the right-slide animation.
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
 * Shows the next-sales row that PaymentStatementDetails passes as the extras SrNo22, CalDate2 and
 * codeno2, through NextSaleAdapter.
 */
public class NextSalesActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ListView mNextSaleListView;
    private NextSaleAdapter mNextSaleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(this);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Next Sales");

        Intent intent = getIntent();
        NSDtls nsDtls = new NSDtls();
        // getStringExtra returns null for a key that was not passed, and the adapter then shows
        // "null" after the label.
        nsDtls.setSrNo3(intent.getStringExtra("SrNo22"));
        nsDtls.setCalDate(intent.getStringExtra("CalDate2"));
        nsDtls.setCodeno(intent.getStringExtra("codeno2"));

        mNextSaleListView = (ListView) findViewById(R.id.payment_list);
        // A one-element array, so the list always holds exactly this row.
        mNextSaleAdapter = new NextSaleAdapter(NextSalesActivity.this, new NSDtls[]{nsDtls});
        mNextSaleListView.setAdapter(mNextSaleAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_back_button) {
            // finish comes first, and the animation override after it replaces the default exit
            // transition.
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
