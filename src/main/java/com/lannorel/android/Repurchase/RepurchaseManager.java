/*
 * Serialises the login name and session id into a POST sent through the shared NetworkManager with
 * the REPURCHASE tag, then parses the reply into a RepurchaseResponsePojo kept for
 * getRepurchaseObject. A caller registers its listener first, which also subscribes this manager
 * to NetworkManager, then calls sendRepurchase; the parsed ReasonCode decides which listener
 * method runs. Replies tagged with another request type are ignored, and deregistering both
 * unsubscribes and clears the listener.
 */
package com.lannorel.android.Repurchase;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks the member's repurchase bills through NetworkManager and routes
 * the parsed reply to one registered listener.
 */
public class RepurchaseManager implements NetworkManagerListener {
    private static final String TAG = RepurchaseManager.class.getSimpleName();
    private static RepurchaseManager mInstance;
    private RepurchaseResponsePojo mRepurchaseResponsePojo;
    /**
     * Only one listener is kept; a second registration replaces the first.
     */
    private RepurchaseResponseListener mRepurchaseResponseListener;

    /**
     * Created lazily on first call, without synchronisation.
     */
    public static RepurchaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new RepurchaseManager();
        }
        return mInstance;
    }

    public void registerRepurchaseListener(RepurchaseResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        mRepurchaseResponseListener = listener;
    }

    public void deregisterRepurchaseListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mRepurchaseResponseListener = null;
    }

    public void sendRepurchase(Context c, String userName, String sessionId) {
        Gson gson = new Gson();
        RepurchaseRequestPojo repurchaseReq = new RepurchaseRequestPojo(userName, sessionId);
        JSONObject repurchaseRequestObj = null;
        try {
            // Gson writes the fields as JSON text, which JSONObject parses into the form
            // sendJsonObjectRequest takes; on a JSONException the trace is printed and null is
            // passed on as the body.
            repurchaseRequestObj = new JSONObject(gson.toJson(repurchaseReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(c, Request.Method.POST, NetworkManager.getInstance().getRepurchaseRequest(), repurchaseRequestObj, NetworkManager.RequestType.REPURCHASE);
    }

    public RepurchaseResponsePojo getRepurchaseObject() {
        return mRepurchaseResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener the reply is dropped unparsed, so the stored reply keeps its earlier
        // value.
        if (mRepurchaseResponseListener == null) {
            return;
        }
        if (requestType == NetworkManager.RequestType.REPURCHASE) {
            Log.i(TAG, "onNetworkResponseReceived : REPURCHASE");
            // Gson returns null for an empty body, in which case no listener method is called.
            mRepurchaseResponsePojo = new Gson().fromJson(response, RepurchaseResponsePojo.class);
            if (mRepurchaseResponsePojo != null) {
                // ReasonCode 1 is success, 2 a timed-out session, and any other value a failure;
                // e.g. 0 calls onRepurchaseResponseFailed.
                if (mRepurchaseResponsePojo.getReasonCode() == 1) {
                    mRepurchaseResponseListener.onRepurchaseResponseReceived();
                } else if (mRepurchaseResponsePojo.getReasonCode() == 2) {
                    mRepurchaseResponseListener.onRepurchaseSessionOutResponseReceived();
                } else {
                    mRepurchaseResponseListener.onRepurchaseResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.REPURCHASE) {
            Log.i(TAG, "onNetworkResponseFailed : REPURCHASE");
            mRepurchaseResponseListener.onRepurchaseErrorresponse();
        }
    }
}
