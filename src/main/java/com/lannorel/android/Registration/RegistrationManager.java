/*
 * Holds one lazily created instance. Registering a listener also subscribes the manager to
 * NetworkManager, which calls back with each reply and its RequestType. sendRegistration packs the
 * nine values into a RegistrationRequestPojo, serialises it with Gson into a JSONObject and posts
 * it as a REGISTER request. A REGISTER reply is parsed into mRegistrationObject before a callback
 * is chosen by ReasonCode; a transport failure leads to onRegistrationErrorresponse instead.
 */
package com.lannorel.android.Registration;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that posts a new member's registration through NetworkManager and routes
 * the parsed reply to one registered listener.
 */
public class RegistrationManager implements NetworkManagerListener {
    private static final String TAG = RegistrationManager.class.getSimpleName();
    private static RegistrationManager mInstance;
    private RegistrationResponsePojo mRegistrationObject;
    private RegistrationResponseListener mRegistrationResponseListener;

    /**
     * Created on the first call and then shared by every caller, along with its listener and
     * stored reply.
     */
    public static RegistrationManager getInstance() {
        if (mInstance == null) {
            mInstance = new RegistrationManager();
        }
        return mInstance;
    }

    /**
     * Subscribes to NetworkManager before storing the listener. Only one listener is held, so a
     * later registration replaces the earlier one.
     */
    public void registerRegistrationListener(RegistrationResponseListener registrationResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mRegistrationResponseListener = registrationResponseListener;
    }

    /**
     * Unsubscribes from NetworkManager and clears the listener together.
     */
    public void deregisterRegistrationListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mRegistrationResponseListener = null;
    }

    /**
     * The argument order matches the RegistrationRequestPojo constructor: the sponsor's login and
     * session first, then the new member's values. DOB is passed through unchanged, in whatever
     * format the caller built.
     */
    public void sendRegistration(Context con, String username, String SessionId, String newLoginName, String passwd,
                                 String fullName, String DOB, String email, String mobNo, String PAN) {
        Gson gson = new Gson();
        RegistrationRequestPojo mParms = new RegistrationRequestPojo(username, SessionId, newLoginName, passwd,
                fullName, DOB, email, mobNo, PAN);
        JSONObject jsonObjectParms = null;
        try {
            // Gson's text, with keys such as "NewLoginName" and "Passwd", is re-parsed into a
            // JSONObject. If that throws, jsonObjectParms stays null and the POST is still sent.
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getRegistrationRequest(), jsonObjectParms, NetworkManager.RequestType.REGISTER);
    }

    public RegistrationResponsePojo getRegistrationObject() {
        return mRegistrationObject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener set, the reply is dropped before parsing, so getRegistrationObject
        // keeps returning the previous reply.
        if (mRegistrationResponseListener == null) {
            return;
        }
        if (requestType == NetworkManager.RequestType.REGISTER) {
            Log.i(TAG, "onNetworkResponseReceived : REGISTER");
            // Stored before the callback so that the activity can read it through
            // getRegistrationObject. Gson returns null for an empty body, and then no callback
            // runs.
            mRegistrationObject = new Gson().fromJson(response, RegistrationResponsePojo.class);
            if (mRegistrationObject != null) {
                // ReasonCode 1 means success, 2 means the session expired, and anything else is a
                // failure carrying a reason.
                if (mRegistrationObject.getReasonCode() == 1) {
                    mRegistrationResponseListener.onRegistrationResponseReceived();
                } else if (mRegistrationObject.getReasonCode() == 2) {
                    mRegistrationResponseListener.onRegistrationSessionOutResponseReceived();
                } else {
                    mRegistrationResponseListener.onRegistrationResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // Here the request type and a set listener are both required before the error callback
        // runs.
        if (requestType == NetworkManager.RequestType.REGISTER && mRegistrationResponseListener != null) {
            Log.i(TAG, "onNetworkResponseFailed : REGISTER");
            mRegistrationResponseListener.onRegistrationErrorresponse();
        }
    }
}
