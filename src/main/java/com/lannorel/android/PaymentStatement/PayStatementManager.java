/*
 * Sends a payment-statement request and parses its reply into a PayStatementResponsePojo, which
 * the statement screens later read through getPayStatementObject. One shared instance from
 * getInstance does both jobs. registerpaystatementListener subscribes it to NetworkManager and
 * stores the screen's listener, so it belongs before sendPayStatement. Replies tagged PAYSTATEMENT
 * are parsed with Gson, kept, and routed by reason code to one listener callback.
 */
package com.lannorel.android.PaymentStatement;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PayStatementManager  implements NetworkManagerListener{ 

	
	private static final String TAG = PayStatementManager.class
			.getSimpleName();

	private static PayStatementManager mInstance;
	private PayStatementResponseListener mpayStatementResponseListener;
	/**
	 * Null until the first PAYSTATEMENT reply is handled with a listener set, then replaced by
	 * each new one.
	 */
	private PayStatementResponsePojo mPayStatementResponsePojo;
	private Context context;
	
	public static PayStatementManager getInstance() {
		if(mInstance==null) {
			mInstance = new PayStatementManager();
		}
		return mInstance;
	}

	public void registerpaystatementListener(PayStatementResponseListener listener)  {
		NetworkManager.getInstance().registerListener(this);
		mpayStatementResponseListener = listener;
	}
	
	public void deregisterpaystatementListener() {
		
		NetworkManager.getInstance().deRegisterListener(this);
		mpayStatementResponseListener = null;
	}
	
	/**
	 * Gson writes the pojo with its field names as JSON keys, and that text is reparsed into the
	 * JSONObject that Volley takes; on a JSONException the trace is printed and the body stays
	 * null.
	 */
	public void sendPayStatement(Context context,String loginName,String sessionId,String fDate,String tDate ){
		Gson gson = new Gson();
		JSONObject payStatementRequest = null;
		
		PayStatementRequestPojo payStatementRequestPojo = new PayStatementRequestPojo(loginName, sessionId,  fDate, tDate);
		try {
			String json= gson.toJson(payStatementRequestPojo);
			 payStatementRequest = new JSONObject( json);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getPayStatementRequest(), payStatementRequest, RequestType.PAYSTATEMENT);

	}
	
	public PayStatementResponsePojo getPayStatementObject () {
		return mPayStatementResponsePojo;
	}
	
	@Override
	public void onNetworkResponseReceived(String responseObject,
			RequestType requestType) { 
		// Checked first, so a reply that arrives after deregistration is neither parsed nor
		// stored, and the last kept object stays as it was.
		if(mpayStatementResponseListener==null){
			return;
		}
		Gson gson = new Gson();
		if(requestType==RequestType.PAYSTATEMENT)
		{

			mPayStatementResponsePojo = gson.fromJson(responseObject, PayStatementResponsePojo.class);
			
			if(mPayStatementResponsePojo != null) {
				// Example: ReasonCode "1" calls onPayStatementResponseReceived, "2" calls
				// onSessionOutPayStatementResponseReceived, and "0" or any other text calls
				// onPayStatementResponseFailed; a null Gson result, as from an empty reply, calls
				// none of them.
				if(mPayStatementResponsePojo.getReasonCode().equals("1")) {
					mpayStatementResponseListener.onPayStatementResponseReceived();
				}else if(mPayStatementResponsePojo.getReasonCode().equals("2")){
					mpayStatementResponseListener.onSessionOutPayStatementResponseReceived();
				}else{
					mpayStatementResponseListener.onPayStatementResponseFailed();
				}
			}
				
		}
	}

	/**
	 * Transport failures get their own callback, apart from the reason-code failure above.
	 */
	@Override
	public void onNetworkResponseFailed(RequestType requestType) { 
		if(requestType == RequestType.PAYSTATEMENT){
			mpayStatementResponseListener.onPayStatementErrorresponse();
		}
	}
	
	}
