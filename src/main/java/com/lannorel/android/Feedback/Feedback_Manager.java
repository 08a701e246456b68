/*
 * Lazily created singleton that sends feedback and routes the reply. sendFeedback turns a
 * FeedbackRequestPojo into JSON and posts it through NetworkManager, tagged PAMOSA_FEEDBACK.
 * NetworkManager later calls back onNetworkResponseReceived or onNetworkResponseFailed. The parsed
 * reply is kept in mFeedbackobject so the listener can read it through getFeedbackobject.
 * registerFeedbackListener must run before a request is sent, because it also subscribes to
 * NetworkManager.
 */
package com.lannorel.android.Feedback;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Feedback_Manager implements NetworkManagerListener {
    private static final String TAG = Feedback_Manager.class.getSimpleName();
    private static Feedback_Manager mInstance;
    private FeedbackResponsePojo mFeedbackobject;
    private Context context;
    /**
     * Only one listener is held at a time, and deregistration sets it to null.
     */
    private  FeedbackResponseListener mFeedbackResponseListener;

    public static Feedback_Manager getInstance() {
        if (mInstance == null) {
            mInstance = new Feedback_Manager();
        }
        return mInstance;
    }

    public void registerFeedbackListener(FeedbackResponseListener feedbackResponseListener) {
        // Subscribes to NetworkManager so replies come back here; deregisterFeedbackListener
        // removes the subscription again.
        NetworkManager.getInstance().registerListener(this);
        mFeedbackResponseListener = feedbackResponseListener;
    }

    public void deregisterFeedbackListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mFeedbackResponseListener = null;
    }

    public void sendFeedback(Context con, String username,String feedbackstring,String SessionId) {

        Gson gson=new Gson();
        FeedbackRequestPojo mParms = new FeedbackRequestPojo(username,feedbackstring,SessionId);
        JSONObject jsonObjectParms = null;
        try {
          // If the Gson output cannot be parsed, jsonObjectParms stays null and the request is
          // still sent.
          jsonObjectParms=new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The PAMOSA_FEEDBACK tag lets the callbacks ignore replies to other requests that share
        // NetworkManager.
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getFeedbackRequest(), jsonObjectParms, NetworkManager.RequestType.PAMOSA_FEEDBACK);

    }

    public FeedbackResponsePojo getFeedbackobject() {
        return mFeedbackobject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // Replies that arrive after deregistration are dropped without parsing.
        if(mFeedbackResponseListener == null) {
            return;
        }
        Log.i(TAG, "onNetworkResponseReceived : ");

        Gson gson = new Gson();

        if(requestType == NetworkManager.RequestType.PAMOSA_FEEDBACK) {
            Log.i(TAG, "onNetworkResponseReceived : FEEDBACK");
            // Gson returns null for an empty response, and in that case no callback is made.
            mFeedbackobject = gson.fromJson(response, FeedbackResponsePojo.class);
            if(mFeedbackobject != null){
                // Example: {"ReasonCode":2,"Reason":"..."} calls onSessionOutResponseReceived,
                // while {"ReasonCode":0} calls onFeedbackResponseFailed.
                if (mFeedbackobject.getReasonCode()==1) {
                    mFeedbackResponseListener.onFeedbackresponseReceived();
                }else if (mFeedbackobject.getReasonCode()==2) {
                    mFeedbackResponseListener.onSessionOutResponseReceived();
                }else {
                    mFeedbackResponseListener.onFeedbackResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // Any transport failure of a feedback request is reported as onfeedbackErrorresponse, with
        // no server reason available.
        if(requestType == NetworkManager.RequestType.PAMOSA_FEEDBACK) {
            Log.i(TAG, "onNetworkResponseReceived : FEEDBACK FAILED");
           mFeedbackResponseListener.onfeedbackErrorresponse();
        }

    }
}
