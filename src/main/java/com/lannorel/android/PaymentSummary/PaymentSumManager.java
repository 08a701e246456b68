/*
 * Sits between the payment screens and NetworkManager as a lazily created singleton. A screen
 * registers a summary or detail listener, which also registers this manager with NetworkManager,
 * then calls a send method that serializes a request pojo with Gson and posts it as JSON. On
 * NetworkManager's callback, the response is parsed by request type into a cached pojo, and its
 * reason code picks the success, session-out or failure callback. Screens then read the cached
 * pojo through the getters, and network failures go to the matching listener's error callback.
 */
package com.lannorel.android.PaymentSummary;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSumManager implements NetworkManagerListener {
    private static PaymentSumManager mInstance;
    /**
     * Holds one listener of each kind at a time; registering again replaces the previous one.
     */
    private PaymentSumResponseListener mpaymentSumResponseListener;
    /**
     * Last parsed responses, replaced by each response of their type and read by listeners inside
     * their callbacks.
     */
    private PaymentResponsePojo paymentResponsePojo;
    private Context context;
    private PaymentDetailResponsePojo paymentDetailResponsePojo;
    private PaymentDetailResponseListener mpaymentDetailResponseListener;

    /**
     * Created on first call and kept afterwards, so all callers share the same listeners and
     * cached responses.
     */
    public static PaymentSumManager getInstance() {
        if (mInstance == null) {
            mInstance = new PaymentSumManager();
        }
        return mInstance;
    }

    public void registerPaymentSumListener(PaymentSumResponseListener paymentSumResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mpaymentSumResponseListener = paymentSumResponseListener;
    }

    /**
     * After this, summary responses and failures are ignored by the null checks in the two network
     * callbacks.
     */
    public void deregisterPaymentSumListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mpaymentSumResponseListener = null;
    }


    public void registerPaymentDetailListener(PaymentDetailResponseListener paymentDetailResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mpaymentDetailResponseListener = paymentDetailResponseListener;
    }

    public void deregisterPaymentDetailListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mpaymentDetailResponseListener = null;
    }

    /**
     * The pojo goes through Gson to a string and then into a JSONObject, the body type
     * sendJsonObjectRequest takes. The PAYMENT_SUMMARY tag lets onNetworkResponseReceived route
     * the reply.
     */
    public void sendPaymentSummaryRequest(Context context, String username, String sessionId) {
        Gson gson = new Gson();

        JSONObject jsonObject = null;
        PaymentRequestPojo paymentRequestPojo = new PaymentRequestPojo(username, sessionId);
        try {
            jsonObject = new JSONObject(gson.toJson(paymentRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST,
                NetworkManager.getInstance().getPaymentSumRequest(), jsonObject, RequestType.PAYMENT_SUMMARY);
    }

    /**
     * Returns the most recent parsed summary response, or null before the first one arrives.
     */
    public PaymentResponsePojo getPaymentObject() {
        return paymentResponsePojo;
    }

    /**
     * Follows the summary request's path, with the date range and plan flag added and the request
     * tagged PAYMENTSUMDETAIL.
     */
    public void sendPaymentDetailRequest(Context context, String username, String sessionId, String fdate, String tdate, String planFlag) {
        Gson gson = new Gson();

        JSONObject jsonObject = null;
        PaymentDetailRequestPojo paymentDetailRequestPojo = new PaymentDetailRequestPojo(username, sessionId, fdate, tdate, planFlag);
        try {
            jsonObject = new JSONObject(gson.toJson(paymentDetailRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager
                .getInstance().getPaymentSumDetailRequest(), jsonObject, RequestType.PAYMENTSUMDETAIL);
    }

    public PaymentDetailResponsePojo getPaymentDetailObject() {
        return paymentDetailResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        Log.d("TAG", "onNetworkResponseReceived");
        // Responses are dropped while no listener of their kind is registered.
        Gson gson = new Gson();

        // The summary reason code is a string compared with equals, while the detail code below is
        // compared as an int. Any code other than the two handled ones goes to the failure
        // callback.
        if (requestType == RequestType.PAYMENT_SUMMARY && mpaymentSumResponseListener != null) {

            paymentResponsePojo = gson.fromJson(response, PaymentResponsePojo.class);
            // Gson returns null for an empty body, in which case no callback runs.
            if (paymentResponsePojo != null) {

                if (paymentResponsePojo.getReasonCode().equals("1")) {  //1 Success
                    mpaymentSumResponseListener.onPaymentSumesponseReceived();

                } else if (paymentResponsePojo.getReasonCode().equals("2")) { // 2 Sessionout
                    mpaymentSumResponseListener.onPaymentSumSessionOutResponseReceived();
                } else {
                    Log.d("TAG", "PAYMENT_SUMMARYonPaymentSumResponseFailed");
                    mpaymentSumResponseListener.onPaymentSumResponseFailed();
                }
            }

        } else if (requestType == RequestType.PAYMENTSUMDETAIL && mpaymentDetailResponseListener != null) {
            Log.d("TAG", "PAYMENTSUMDETAILonNetworkResponseReceived");
            paymentDetailResponsePojo = gson.fromJson(response, PaymentDetailResponsePojo.class);
            if (paymentDetailResponsePojo != null) {

                if (paymentDetailResponsePojo.getReasonCode() == 1) {  //1 Success
                    mpaymentDetailResponseListener.onPaymentDetailresponseReceived();

                } else if (paymentDetailResponsePojo.getReasonCode() == 2) { // 2 Sessionout
                    mpaymentDetailResponseListener.onPaymentDetailSessionOutResponseReceived();
                } else {
                    Log.d("TAG", "PAYMENTSUMDETAILonPaymentDetailResponseFailed");
                    mpaymentDetailResponseListener.onPaymentDetailResponseFailed();
                }

            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // The two checks are independent, but a request type matches at most one of them.
        if (requestType == RequestType.PAYMENT_SUMMARY && mpaymentSumResponseListener != null) {
            mpaymentSumResponseListener.onPaySumErrorresponse();

        }
        if (requestType == RequestType.PAYMENTSUMDETAIL && mpaymentDetailResponseListener != null) {
            mpaymentDetailResponseListener.onPaySumDetailErrorresponse();

        }
    }
}
