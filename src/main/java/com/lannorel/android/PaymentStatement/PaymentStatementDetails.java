/*
 * Shows the summary of the last parsed statement: five header lines, then due and paid amounts for
 * first sales, next sales, direct first sales and the Cpon pair. All of these values are copied in
 * onCreate from the PayStatementResponsePojo held by PayStatementManager. Three tappable areas
 * open further screens: the payment details list, and the first-sale and next-sale screens, which
 * receive values from the first array entry as Intent extras. The reply must be parsed before this
 * screen opens, because onCreate reads it straight away.
 */
package com.lannorel.android.PaymentStatement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannorel.android.R;

public class PaymentStatementDetails  extends AppCompatActivity implements View.OnClickListener{
	
	private final String TAG = PaymentStatementDetails.class.getSimpleName();
	private LinearLayout fSalesID,nSalesID;
	/**
	 * Reused by each tap handler and holds the Intent most recently started.
	 */
	private Intent intent;
	private Toolbar toolbar;
	private ImageView BackButton;
	private TextView AppTitleTextView,head1,head2,head3,head4,head5,
	DirFSDue,DirFSPaid,CponDue,CponPaid,FSDue,FSPaid,NSDue, NSPaid;
	private paystateadapter mPaystateadapter;
	private firstsaleAdapter mFirstsaleAdapter;
	private NextSaleAdapter mNextSaleAdapter;
	private PayStatementResponsePojo statementResponsePojo;
	private LinearLayout paydetails;
	private PaymentStatementFinalObject ObjectList = new PaymentStatementFinalObject();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_statement_details);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The left-slide entry pair is requested once the layout is set; the exit paths below use
		// the mirrored right-slide pair.
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);

		BackButton=(ImageView) toolbar.findViewById(R.id.action_bar_back_button);
		BackButton.setVisibility(View.VISIBLE);
		BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
		AppTitleTextView=(TextView) toolbar.findViewById(R.id.App_Title);
		AppTitleTextView.setText("Payment Statement");
		// The activity itself handles the back arrow, through onClick below.
		BackButton.setOnClickListener(this);
		paydetails=(LinearLayout)findViewById(R.id.paydetails);
		fSalesID=(LinearLayout)findViewById(R.id.fSalesID);
		nSalesID=(LinearLayout)findViewById(R.id.nSalesID);
		// Read once here; the tap handlers below use this same object later, even if a newer reply
		// has arrived.
		statementResponsePojo=PayStatementManager.getInstance().getPayStatementObject();
		paydetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PaymentDetailsActivity reads the reply from the manager itself, so this Intent
				// carries no extras.
				intent=new Intent(PaymentStatementDetails.this,PaymentDetailsActivity.class );
				startActivity(intent);
				}
			});
		
		fSalesID.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the first FSDtls entry is passed on; with none, the tap does nothing. The
				// extra keys must match the names FirstSalesActivity reads.
				final FSDtls[] fsDtlsArray=statementResponsePojo.getFSDtls();
				if (fsDtlsArray == null || fsDtlsArray.length == 0) {
					return;
				}
				intent=new Intent(PaymentStatementDetails.this,FirstSalesActivity.class);
				intent.putExtra("SrNo2", fsDtlsArray[0].getSrNo2().toString());
				intent.putExtra("CalDate", fsDtlsArray[0].getCalDate());
				intent.putExtra("PaidLPt", fsDtlsArray[0].getPaidLPt());
				intent.putExtra("PaidRPt", fsDtlsArray[0].getPaidRPt());
				intent.putExtra("RatioPaidLPt", fsDtlsArray[0].getRatioPaidLPt());
				intent.putExtra("RatioPaidRPt", fsDtlsArray[0].getRatioPaidRPt());
				intent.putExtra("BLCf", fsDtlsArray[0].getBLCf());
				intent.putExtra("Sets", fsDtlsArray[0].getSets());
				intent.putExtra("BRCf", fsDtlsArray[0].getBRCf());
				intent.putExtra("Amt", fsDtlsArray[0].getAmt());
				startActivity(intent);
				
				
			}
		});
		
		nSalesID.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the first NSDtls entry is used; with none, the tap does nothing. Its keys
				// "SrNo22", "CalDate2" and "codeno2" differ from the first-sale keys, and
				// NextSalesActivity must read these exact names.
				final NSDtls[] nsDtlsArray=statementResponsePojo.getNSDtls();
				if (nsDtlsArray == null || nsDtlsArray.length == 0) {
					return;
				}
				
				intent=new Intent(PaymentStatementDetails.this,NextSalesActivity.class );
				
				intent.putExtra("SrNo22", nsDtlsArray[0].getSrNo3().toString());
				
				intent.putExtra("CalDate2", nsDtlsArray[0].getCalDate());
				
				intent.putExtra("codeno2", nsDtlsArray[0].getCodeno().toString());
			
				startActivity(intent);
				
				
			}
		});
		
		 head1 = (TextView) findViewById(R.id.payment_statement_head1);
		 // Head1 to Head5 go into the five header views in order.
		 head1.setText(statementResponsePojo.getHead1());
		
		 head2 = (TextView) findViewById(R.id.payment_statement_head2);
		 head2.setText(statementResponsePojo.getHead2());
		 
		 head3 = (TextView) findViewById(R.id.payment_statement_head3);
		 head3.setText(statementResponsePojo.getHead3());
			
		 head4 = (TextView) findViewById(R.id.payment_statement_head4);
		 head4.setText(statementResponsePojo.getHead4());
		
		 head5 = (TextView) findViewById(R.id.payment_statement_head5);
		 head5.setText(statementResponsePojo.getHead5());
		
		
		 DirFSDue = (TextView) findViewById(R.id.DFSDue);
		 // The direct first-sale pair is set as returned, while the amounts below go through
		 // toString first.
		 DirFSDue.setText(statementResponsePojo.getDirFSDue());
		
		 DirFSPaid = (TextView) findViewById(R.id.DFSPaid);
		 DirFSPaid.setText(statementResponsePojo.getDirFSPaid());
		 
		 FSDue = (TextView) findViewById(R.id.FSDue);
		 FSDue.setText(statementResponsePojo.getFSDue().toString());
			
		 FSPaid = (TextView) findViewById(R.id.FSPaid);
		 FSPaid.setText(statementResponsePojo.getFSPaid().toString());
		 
		 NSDue = (TextView) findViewById(R.id.NSDue);
		 NSDue.setText(statementResponsePojo.getNSDue().toString());
			
		 NSPaid = (TextView) findViewById(R.id.NSPaid);
		 NSPaid.setText(statementResponsePojo.getNSPaid().toString());
		 
		 CponDue = (TextView) findViewById(R.id.CponDue);
		 // The Cpon views show the reply's RoyDue and RoyPaid values.
		 CponDue.setText(statementResponsePojo.getRoyDue().toString());
			
		 CponPaid = (TextView) findViewById(R.id.CponPaid);
		 CponPaid.setText(statementResponsePojo.getRoyPaid().toString());
		 
		 
		
		 
	}
	
	/**
	 * Only the back arrow is registered with this listener; any other id falls to default and does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_back_button:
			finish();
			overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
			break;

		default:
			break;
		}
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
