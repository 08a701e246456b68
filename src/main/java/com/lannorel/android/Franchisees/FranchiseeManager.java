/*
 * Sends the franchisee request as a JSON POST through NetworkManager and routes the reply to the
 * registered FranchiseeResponseListener. Registering subscribes this object to NetworkManager and
 * stores the listener, and sendFranchisee builds the body from the login name and session id. A
 * reply whose type is FRANCHISEE is parsed with Gson into mFranchiseeObject, and its ReasonCode
 * picks the callback. Replies of other types are ignored. A FRANCHISEE network failure goes to
 * onFranchiseeErrorresponse.
 */
package com.lannorel.android.Franchisees;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the franchisee shops request through NetworkManager and passes the result
 * to one registered FranchiseeResponseListener. The last parsed reply is kept for
 * getFranchiseeObject.
 */
public class FranchiseeManager implements NetworkManagerListener {

    private static FranchiseeManager mInstance;

    /**
     * Only one listener is held, so a second registration replaces the first.
     */
    private FranchiseeResponseListener mFranchiseeResponseListener;

    /**
     * Replaced by every parsed FRANCHISEE reply, whether it succeeded or not, so the failure
     * callback can read Reason from it.
     */
    private FranchiseeResponsePojo mFranchiseeObject;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FranchiseeManager getInstance() {
        if (mInstance == null) {
            mInstance = new FranchiseeManager();
        }
        return mInstance;
    }

    public void registerFranchiseeListener(FranchiseeResponseListener aListener) {
        NetworkManager.getInstance().registerListener(this);
        mFranchiseeResponseListener = aListener;
    }

    /**
     * Removes both the NetworkManager subscription and the listener. A reply that still arrives is
     * then dropped by the null check in onNetworkResponseReceived.
     */
    public void deregisterFranchiseeListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mFranchiseeResponseListener = null;
    }

    public void sendFranchisee(Context context, String LoginName, String SessionID) {
        Gson gson = new Gson();
        FranchiseeRequestPojo mRequestPojo = new FranchiseeRequestPojo(LoginName, SessionID);
        JSONObject jsonObject = null;
        try {
            // Gson writes the pojo as a JSON string, which is parsed back into the JSONObject the
            // network call takes. If that parse throws, the trace is printed and jsonObject stays
            // null.
            jsonObject = new JSONObject(gson.toJson(mRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST,
                NetworkManager.getInstance().getFranchiseeRequest(), jsonObject, RequestType.FRANCHISEE);
    }

    public FranchiseeResponsePojo getFranchiseeObject() {
        return mFranchiseeObject;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // With no listener, nothing is parsed or stored, so getFranchiseeObject still returns the
        // previous reply.
        if (mFranchiseeResponseListener == null) {
            return;
        }
        Gson gson = new Gson();
        if (requestType == RequestType.FRANCHISEE) {
            mFranchiseeObject = gson.fromJson(response, FranchiseeResponsePojo.class);
            // A null parse result, as Gson gives for an empty reply, leads to no callback at all,
            // so the screen keeps waiting.
            if (mFranchiseeObject != null) {
                // Code 1 is success, 2 an expired session, anything else a failure with its Reason.
                if (mFranchiseeObject.getReasonCode() == 1) {
                    mFranchiseeResponseListener.onFranchiseeResponseReceived();
                } else if (mFranchiseeObject.getReasonCode() == 2) {
                    mFranchiseeResponseListener.onSessionOutResponseReceived();
                } else {
                    mFranchiseeResponseListener.onFranchiseeResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        if (requestType == RequestType.FRANCHISEE) {
            mFranchiseeResponseListener.onFranchiseeErrorresponse();
        }
    }
}
