/*
 * Sends two sales requests, a summary and a detail query for a date range, through the shared
 * NetworkManager and turns each reply into a callback on the matching listener. A caller registers
 * a listener first, which also subscribes this singleton to NetworkManager, and then calls
 * sendSales or sendSalesDetail. Each reply comes back tagged with a RequestType, is parsed with
 * Gson, and is kept in a field so the listener can fetch it after being notified. Reason code 1
 * selects the success callback, 2 the session-out callback, and anything else the failed callback,
 * while transport errors go to a separate error callback.
 */
package com.lannorel.android.Sales;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesManager implements NetworkManagerListener {

    private Context context;
    private static SalesManager mInstance = null;
    /**
     * The two listeners are held separately, so a summary screen and a detail screen can be
     * registered at the same time and each receives only replies of its own type.
     */
    private SalesResponseListener mSalesResponseListener;
    private SalesDetailResponseListener mSalesDetailResponseListener;
    private SalesResponsePojo mSalesResponsePojo;
    private SalesDetailResponsePojo mSalesDetailResponsePojo;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static SalesManager getInstance() {
        if (mInstance == null) {
            mInstance = new SalesManager();
        }
        return mInstance;
    }

    public void registersalesListener(SalesResponseListener lListener)
    {
        NetworkManager.getInstance().registerListener(this);
        mSalesResponseListener=lListener;
    }

    public void deregistersalesListener()
    {
        NetworkManager.getInstance().deRegisterListener(this);
        mSalesResponseListener = null;
    }

    public void registersalesDetailListener(SalesDetailResponseListener listener)
    {
        NetworkManager.getInstance().registerListener(this);
        mSalesDetailResponseListener = listener;
    }

    public void deregistersalesDetailListener()
    {
        NetworkManager.getInstance().deRegisterListener(this);
        mSalesDetailResponseListener = null;
    }

    /**
     * Serializes a SalesRequestPojo with Gson and wraps it in a JSONObject, so user "a" with
     * session "s" becomes {"LoginName":"a","SesId":"s"}. If the conversion throws, the body stays
     * null and the POST is still sent.
     */
    public void sendSales(Context c, String userName, String sessionId) {
        Gson gson = new Gson();
        SalesRequestPojo salesReqObject = new SalesRequestPojo(userName,sessionId);
        JSONObject salesRequestObj = null;
        try {
            salesRequestObj = new JSONObject(gson.toJson(salesReqObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The SALES tag is what routes the reply to the summary branch of
        // onNetworkResponseReceived.
        NetworkManager.getInstance().sendJsonObjectRequest(c, Request.Method.POST,NetworkManager.getInstance().getSalesRequest(), salesRequestObj, NetworkManager.RequestType.SALES);
    }

    /**
     * Returns the last parsed summary reply, or null before one has arrived. Every SALES reply
     * received while a listener is registered replaces it, including replies with failure codes.
     */
    public SalesResponsePojo getSalesObject(){
        return mSalesResponsePojo;
    }

    /**
     * Follows the same flow as sendSales with the date range and file name added. The date strings
     * are passed on as given, with no format check here.
     */
    public void sendSalesDetail(Context c, String userName, String sessionId, String f_Date, String t_Date, String file_name) {
        Gson gson = new Gson();
        SalesDetailRequestPojo salesDetailReq = new SalesDetailRequestPojo(userName,sessionId,f_Date,t_Date,file_name);
        JSONObject salesDetailRequestObj = null;
        try {
            salesDetailRequestObj = new JSONObject(gson.toJson(salesDetailReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(c, Request.Method.POST,NetworkManager.getInstance().getSalesDetailRequest(), salesDetailRequestObj, NetworkManager.RequestType.SALESDETAIL);
    }

    public SalesDetailResponsePojo getSalesDetailObject(){
        return mSalesDetailResponsePojo;
    }
    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {

        // A reply is dropped while no listener of its kind is registered.
        Gson gson = new Gson();

        // The summary reply carries ReasonCode as a number, so here the codes are compared as
        // integers.
        if (requestType == NetworkManager.RequestType.SALES && mSalesResponseListener != null) {
            mSalesResponsePojo = gson.fromJson(response, SalesResponsePojo.class);
            // Gson returns null for an empty body, and in that case no callback fires.
            if (mSalesResponsePojo != null) {
                if (mSalesResponsePojo.getReasonCode() == 1) {
                    mSalesResponseListener.onSalesResponseReceived();
                } else if(mSalesResponsePojo.getReasonCode() == 2){
                    mSalesResponseListener.onSalesSessionOutResponseReceived();
                }else{
                    mSalesResponseListener.onSalesResponseFailed();
                }
            }
        }else if(requestType == NetworkManager.RequestType.SALESDETAIL && mSalesDetailResponseListener != null)
        {
            // The detail reply carries ReasonCode as a string, so the same codes are matched as
            // "1" and "2".
            mSalesDetailResponsePojo = gson.fromJson(response, SalesDetailResponsePojo.class);
            if (mSalesDetailResponsePojo != null) {
                if (mSalesDetailResponsePojo.getReasonCode().equals("1")) {
                    mSalesDetailResponseListener.onSalesDetailResponseReceived();
                } else if(mSalesDetailResponsePojo.getReasonCode().equals("2")){
                    mSalesDetailResponseListener.onSalesDetailSessionOutResponseReceived();
                }else {
                    mSalesDetailResponseListener.onSalesDetailResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // A transport failure bypasses reason codes and goes to the separate error callback of
        // whichever listener matches the request type.
        if (requestType == NetworkManager.RequestType.SALES && mSalesResponseListener != null)
        {
            mSalesResponseListener.onSalesErrorresponse();
        }else if (requestType == NetworkManager.RequestType.SALESDETAIL && mSalesDetailResponseListener != null)
        {
            mSalesDetailResponseListener.onSalesDetailErrorresponse();
        }
    }
}
