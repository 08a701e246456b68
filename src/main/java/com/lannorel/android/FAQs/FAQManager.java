/*
 * Sends the FAQ request as a JSON POST through NetworkManager and routes the reply to the
 * registered FAQResponseListener. registerFAQListener subscribes this object to NetworkManager and
 * stores the listener, and sendFAQ builds the body from the login name and session id. When
 * NetworkManager reports back, replies of other request types are ignored. A FAQ reply is parsed
 * with Gson into mFAQObject, and its ReasonCode picks the callback. A network failure for the FAQ
 * type goes to onFAQErrorresponse.
 */
package com.lannorel.android.FAQs;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the FAQ request through NetworkManager and passes the result
 * to one registered FAQResponseListener. The last parsed reply is kept for
 * getFAQObject.
 */
public class FAQManager implements NetworkManagerListener {

    private static FAQManager mInstance;

    /**
     * Only one listener is held, so registering again replaces the previous one.
     */
    private FAQResponseListener mFAQResponseListener;

    /**
     * Overwritten by every parsed FAQ reply, including failed ones, so the failure callback can
     * read Reason from it.
     */
    private FAQResponsePojo mFAQObject;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static FAQManager getInstance() {
        if (mInstance == null) {
            mInstance = new FAQManager();
        }
        return mInstance;
    }

    public void registerFAQListener(FAQResponseListener aListener) {
        NetworkManager.getInstance().registerListener(this);
        mFAQResponseListener = aListener;
    }

    /**
     * Removes both the NetworkManager subscription and the listener. After this, the null check in
     * onNetworkResponseReceived discards any FAQ reply that still arrives.
     */
    public void deregisterFAQListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mFAQResponseListener = null;
    }

    public void sendFAQ(Context context, String LoginName, String SessionID) {
        Gson gson = new Gson();
        FAQRequestPojo mRequestPojo = new FAQRequestPojo(LoginName, SessionID);
        JSONObject jsonObject = null;
        try {
            // Gson writes the pojo as a JSON string, which is parsed back into the JSONObject the
            // network call takes. If that parse throws, the stack trace is printed and jsonObject
            // stays null.
            jsonObject = new JSONObject(gson.toJson(mRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST,
                NetworkManager.getInstance().getFAQRequest(), jsonObject, RequestType.FAQ);
    }

    public FAQResponsePojo getFAQObject() {
        return mFAQObject;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // With no listener, the reply is neither parsed nor stored, so getFAQObject keeps
        // returning the previous reply.
        if (mFAQResponseListener == null) {
            return;
        }
        Gson gson = new Gson();
        if (requestType == RequestType.FAQ) {
            // If Gson returns null, as it does for an empty reply, no callback is made and the
            // screen gets no answer.
            mFAQObject = gson.fromJson(response, FAQResponsePojo.class);
            if (mFAQObject != null) {
                // Code 1 is success, 2 an expired session, anything else a failure with its Reason.
                if (mFAQObject.getReasonCode() == 1) {
                    mFAQResponseListener.onFAQResponseReceived();
                } else if (mFAQObject.getReasonCode() == 2) {
                    mFAQResponseListener.onSessionOutResponseReceived();
                } else {
                    mFAQResponseListener.onFAQResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        if (requestType == RequestType.FAQ) {
            mFAQResponseListener.onFAQErrorresponse();
        }
    }
}
