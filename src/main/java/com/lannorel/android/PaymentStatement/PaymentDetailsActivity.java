/*
 * Lists the PdDtls rows of the last parsed statement in a ListView through paystateadapter, under
 * a toolbar with a back arrow. It takes the reply from the PayStatementManager instance when the
 * activity object is constructed, so a statement must already be parsed before this screen opens.
 * A left-slide animation plays on entry, and both back paths use the right-slide pair.
 */
package com.lannorel.android.PaymentStatement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannorel.android.R;

public class PaymentDetailsActivity extends Activity {
	
	/**
	 * Read once at construction, before onCreate runs, so a reply that arrives later does not
	 * change this screen.
	 */
	private PayStatementResponsePojo statementResponsePojo=PayStatementManager.getInstance().getPayStatementObject();
	private Toolbar toolbar;
	private ListView mPaymentListView;
	private paystateadapter mPaystateadapter;
	private ImageView BackButton;
	private TextView AppTitleTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_details);
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		BackButton=(ImageView) toolbar.findViewById(R.id.action_bar_back_button);
		BackButton.setVisibility(View.VISIBLE);
		BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
		BackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// finish comes before overridePendingTransition so that the right-slide pair
				// applies to this closing activity.
				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
			}
		});
		
		AppTitleTextView=(TextView) toolbar.findViewById(R.id.App_Title);
		AppTitleTextView.setText("Payment Details");
		
		BackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
			}
		});
		
		mPaymentListView= (ListView) findViewById(R.id.payment_list);
		// The adapter is given the reply's PdDtls array as Gson produced it.
		mPaystateadapter= new paystateadapter(PaymentDetailsActivity.this, statementResponsePojo.getPdDtls());
		mPaymentListView.setAdapter(mPaystateadapter);
	}
	
	/**
	 * The system back key gets the same right-slide exit as the toolbar arrow.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
	}
}
