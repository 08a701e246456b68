/*
 * Serialises the login name and session id into a POST sent through the shared NetworkManager with
 * the TRAINING tag, and parses the reply into a TrainingResponsePojo kept for getTrainingobject. A
 * caller registers its listener first, which also subscribes this manager to NetworkManager, then
 * calls sendTraining; replies tagged with any other request type are ignored. Deregistering
 * unsubscribes and clears the listener together.
 */
package com.lannorel.android.Training;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the training sessions through NetworkManager and routes the
 * parsed reply to one registered listener.
 */
public class TrainingManager implements NetworkManagerListener {
    private static final String TAG = TrainingManager.class.getSimpleName();
    private static TrainingManager mInstance;
    private TrainingResponsePojo mTrainingobject;
    /**
     * One listener at a time; registering again replaces it.
     */
    private TrainingResponseListener mTrainingResponseListener;

    public static TrainingManager getInstance() {
        if (mInstance == null) {
            mInstance = new TrainingManager();
        }
        return mInstance;
    }

    public void registerTrainingListener(TrainingResponseListener trainingResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mTrainingResponseListener = trainingResponseListener;
    }

    public void deregisterTrainingListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mTrainingResponseListener = null;
    }

    public void sendTraining(Context con, String username, String SessionId) {

        Gson gson = new Gson();
        TrainingRequestPojo mParms = new TrainingRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            // Gson writes the fields as JSON text and JSONObject parses it into the body
            // sendJsonObjectRequest takes; on a JSONException the trace is printed and null is
            // passed on.
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The TRAINING tag is what the two callbacks below compare against.
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getTrainingRequest(), jsonObjectParms, NetworkManager.RequestType.TRAINING);

    }

    /**
     * Null until a reply is parsed; the listener reads the reply here when called.
     */
    public TrainingResponsePojo getTrainingobject() {
        return mTrainingobject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener the reply is dropped before parsing, so the stored reply keeps its
        // earlier value.
        if (mTrainingResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.TRAINING) {
            Log.i(TAG, "onNetworkResponseReceived : TRAINING");
            // Gson returns null for an empty body, and then no listener method is called.
            mTrainingobject = gson.fromJson(response, TrainingResponsePojo.class);
            if (mTrainingobject != null) {
                // ReasonCode 1 means success, 2 means the session expired, and anything else is a
                // failure carrying a reason.
                if (mTrainingobject.getReasonCode() == 1) {
                    mTrainingResponseListener.onTrainingResponseReceived();
                } else if (mTrainingobject.getReasonCode() == 2) {
                    mTrainingResponseListener.onSessionOutResponseReceived();
                } else {
                    mTrainingResponseListener.onTrainingResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.TRAINING) {
            Log.i(TAG, "onNetworkResponseFailed : TRAINING");
            // A transport failure leaves the stored reply as it was.
            mTrainingResponseListener.onTrainingErrorresponse();
        }
    }
}
