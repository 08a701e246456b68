/*
 * Sends a member's notification request as a POST through the NetworkManager singleton and turns
 * the reply into one of four callbacks on a single NotificationResponseListener.
 * registerNotificationListener has to run before sendNotifications, because it also subscribes
 * this manager to NetworkManager, and onNetworkResponseReceived returns early while no listener is
 * set. A successful or failed server reply is parsed with Gson into mNotificationobject, which
 * callers can still read through getNotificationobject after the callback. Replies tagged with any
 * RequestType other than NOTIFICATION are ignored.
 */
package com.lannorel.android.Notification;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the member's notifications through NetworkManager and
 * routes the parsed reply to one registered listener.
 */
public class Notification_Manager implements NetworkManagerListener {
    private static final String TAG = Notification_Manager.class.getSimpleName();
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static Notification_Manager mInstance;
    /**
     * Overwritten by each parsed NOTIFICATION reply, including one whose ReasonCode reports
     * failure, so a listener can read the Reason from here.
     */
    private NotificationResponsePojo mNotificationobject;
    /**
     * Holds one listener at a time: registering again replaces it, and deregistering sets it back
     * to null.
     */
    private NotificationResponseListener mNotificationResponseListener;

    public static Notification_Manager getInstance() {
        if (mInstance == null) {
            mInstance = new Notification_Manager();
        }
        return mInstance;
    }

    public void registerNotificationListener(NotificationResponseListener notificationResponseListener) {
        // Subscribes this manager to NetworkManager replies; deregisterNotificationListener
        // removes the subscription.
        NetworkManager.getInstance().registerListener(this);
        mNotificationResponseListener = notificationResponseListener;
    }

    public void deregisterNotificationListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mNotificationResponseListener = null;
    }

    /**
     * The body is the Gson JSON of NotificationRequestPojo, read back into a JSONObject because
     * NetworkManager takes one. If that step throws, the stack trace is printed and
     * jsonObjectParms is passed on as null. The reply comes back later through
     * onNetworkResponseReceived with the NOTIFICATION tag given here.
     */
    public void sendNotifications(Context con, String username, String SessionId) {

        Gson gson = new Gson();
        NotificationRequestPojo mParms = new NotificationRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getNotificationRequest(), jsonObjectParms, NetworkManager.RequestType.NOTIFICATION);

    }

    public NotificationResponsePojo getNotificationobject() {
        return mNotificationobject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // Without a listener the reply is dropped before parsing, so mNotificationobject keeps the
        // previous reply.
        if (mNotificationResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.NOTIFICATION) {
            Log.i(TAG, "onNetworkResponseReceived : NOTIFICATION");
            // Gson returns null for a null or empty response string, and then no callback fires.
            mNotificationobject = gson.fromJson(response, NotificationResponsePojo.class);
            if (mNotificationobject != null) {
                // ReasonCode 1 means success, 2 means the session expired, and anything else is a
                // failure carrying a reason.
                if (mNotificationobject.getReasonCode() == 1) {
                    mNotificationResponseListener.onNotificationResponseReceived();
                } else if (mNotificationobject.getReasonCode() == 2) {
                    mNotificationResponseListener.onSessionOutResponseReceived();
                } else {
                    mNotificationResponseListener.onNotificationResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // A transport failure maps to onNotificationErrorresponse and leaves mNotificationobject
        // unchanged.
        if (requestType == NetworkManager.RequestType.NOTIFICATION) {
            Log.i(TAG, "onNetworkResponseFailed : NOTIFICATION");
            mNotificationResponseListener.onNotificationErrorresponse();
        }
    }
}
