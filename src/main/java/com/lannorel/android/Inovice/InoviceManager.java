/*
 * The activity registers as listener and calls sendInovice, and the reply comes back through
 * onNetworkResponseReceived. That method parses and stores the reply, then calls one listener
 * method chosen by ReasonCode, and the listener reads the stored object through getinvoiceObject.
 * Replies tagged with any request type other than INOVICE are ignored.
 */
package com.lannorel.android.Inovice;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks one bill's invoice through NetworkManager, holds the last
 * parsed invoice reply and routes it to one registered listener.
 */
public class InoviceManager implements NetworkManagerListener {
    private static final String TAG = InoviceManager.class.getSimpleName();
    private static InoviceManager mInstance;
    /**
     * Replaced by every parsed reply whatever its ReasonCode, so failure callbacks can read its
     * Reason.
     */
    private InoviceResponsePojo mInoviceResponsePojo;
    /**
     * A single listener slot, so a new registration replaces the old one.
     */
    private InoviceResponseListener mInoviceResponseListener;

    /**
     * Created lazily on first call, without synchronisation.
     */
    public static InoviceManager getInstance() {
        if (mInstance == null) {
            mInstance = new InoviceManager();
        }
        return mInstance;
    }

    public void registerInoviceListener(InoviceResponseListener listener) {
        // Subscribes to NetworkManager before setting the listener. Register before sending so the
        // reply is not dropped.
        NetworkManager.getInstance().registerListener(this);
        mInoviceResponseListener = listener;
    }

    public void deregisterInoviceListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mInoviceResponseListener = null;
    }

    /**
     * Serialises LoginName, SesId and BillNo with Gson, rebuilds them as a JSONObject for Volley,
     * and posts them to the invoice URL tagged INOVICE. If the JSONObject step throws, the trace
     * is printed and null is sent as the body.
     */
    public void sendInovice(Context c, String userName, String sessionId, String billNo) {
        Gson gson = new Gson();
        InoviceRequestPojo inoviceReq = new InoviceRequestPojo(userName, sessionId, billNo);
        JSONObject inoviceRequestObj = null;
        try {
            inoviceRequestObj = new JSONObject(gson.toJson(inoviceReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(c, Request.Method.POST, NetworkManager.getInstance().getInoviceRequest(), inoviceRequestObj, NetworkManager.RequestType.INOVICE);
    }

    /**
     * Returns null until an invoice reply has been parsed.
     */
    public InoviceResponsePojo getinvoiceObject() {
        return mInoviceResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // A reply that arrives with no listener is dropped before parsing, leaving the stored
        // invoice unchanged.
        if (mInoviceResponseListener == null) {
            return;
        }
        if (requestType == NetworkManager.RequestType.INOVICE) {
            Log.i(TAG, "onNetworkResponseReceived : INOVICE");
            mInoviceResponsePojo = new Gson().fromJson(response, InoviceResponsePojo.class);
            // Gson yields null for an empty reply, and then no callback runs.
            if (mInoviceResponsePojo != null) {
                // ReasonCode 1 means success and 2 means a session timeout, and any other value
                // goes to the failure callback.
                if (mInoviceResponsePojo.getReasonCode() == 1) {
                    mInoviceResponseListener.onInoviceResponseReceived();
                } else if (mInoviceResponsePojo.getReasonCode() == 2) {
                    mInoviceResponseListener.onInoviceSessionOutResponseReceived();
                } else {
                    mInoviceResponseListener.onInoviceResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // A transport failure carries no reply, so nothing is stored and only the error callback
        // runs.
        if (requestType == NetworkManager.RequestType.INOVICE) {
            Log.i(TAG, "onNetworkResponseFailed : INOVICE");
            mInoviceResponseListener.onInoviceErrorresponse();
        }
    }
}
