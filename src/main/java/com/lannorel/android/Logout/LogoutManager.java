/*
 * Posts the login name and session id, built as a SessionPostObject, to the logout URL tagged
 * LOGOUT, and reacts only to replies carrying that tag. Every ReasonCode other than 1, and an
 * empty reply, counts as failure, with no separate session-timeout path. Register the listener
 * before sending, because replies that arrive with no listener are ignored.
 */
package com.lannorel.android.Logout;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;
import com.lannorel.android.Splash.SessionPostObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that posts the logout (LoginName and SesId) through NetworkManager and
 * routes the parsed reply to one registered listener.
 */
public class LogoutManager implements NetworkManagerListener {

    private static LogoutManager mInstance;
    private LogoutResponseListener mLogoutResponseListener;
    /**
     * Last parsed logout reply. It stays null until a reply arrives and is set back to null when a
     * reply body is empty.
     */
    private LogoutResponsePojo mLogoutResponseObject;

    public static LogoutManager getInstance() {
        if (mInstance == null) {
            mInstance = new LogoutManager();
        }
        return mInstance;
    }

    public void registerLogoutListener(LogoutResponseListener listener) {
        NetworkManager.getInstance().registerListener(this);
        mLogoutResponseListener = listener;
    }

    public void deregisterLogoutListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mLogoutResponseListener = null;
    }

    /**
     * If building the JSONObject throws, the trace is printed and the request goes out with a null
     * body.
     */
    public void sendLogoutRequest(Context context, String loginName, String sessionId) {
        JSONObject params = null;
        try {
            params = new JSONObject(new Gson().toJson(new SessionPostObject(loginName, sessionId)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getLogoutRequest(), params, NetworkManager.RequestType.LOGOUT);
    }

    public LogoutResponsePojo getmLogoutResponseObject() {
        return mLogoutResponseObject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // The listener and the tag are checked before parsing, so replies to other requests leave
        // the stored object untouched.
        if (mLogoutResponseListener == null || requestType != NetworkManager.RequestType.LOGOUT) {
            return;
        }
        mLogoutResponseObject = new Gson().fromJson(response, LogoutResponsePojo.class);
        // A null result from Gson, as for an empty body, falls into the failure branch too.
        if (mLogoutResponseObject != null && mLogoutResponseObject.getReasonCode() == 1) {
            mLogoutResponseListener.onLogoutResponseReceived();
        } else {
            mLogoutResponseListener.onLogoutResponseFailed();
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // Network errors go to onLoginErrorresponse, and nothing is parsed or stored.
        if (mLogoutResponseListener != null && requestType == NetworkManager.RequestType.LOGOUT) {
            mLogoutResponseListener.onLoginErrorresponse();
        }
    }
}
