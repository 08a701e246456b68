/*
 * Lazily created singleton that builds the directs request from the login name and session id,
 * posts it through NetworkManager tagged MY_DIRECTS, and parses the JSON reply into a
 * MyDirectsResponsePojo. The call order is register, then send. When a reply arrives, the manager
 * stores the parsed object first and then calls one listener method chosen by ReasonCode. The
 * listener reads that stored object back through getMyDirectsObject. Replies tagged with any other
 * RequestType are ignored.
 */
package com.lannorel.android.MyDirects;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the members sponsored directly through NetworkManager and
 * routes the parsed reply to one registered listener.
 */
public class MyDirectsManager implements NetworkManagerListener {
    private static final String TAG = MyDirectsManager.class.getSimpleName();
    private static MyDirectsManager mInstance;
    /**
     * Only one listener is held; registering again replaces the previous one.
     */
    private MyDirectsResponseListener mMyDirectsResponseListener;
    /**
     * This holds the last parsed reply. It stays null until the first MY_DIRECTS reply is parsed,
     * and each later reply overwrites it.
     */
    private MyDirectsResponsePojo mMyDirectsResponsePojo;

    public static MyDirectsManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyDirectsManager();
        }
        return mInstance;
    }

    public void registerMyDirectsListener(MyDirectsResponseListener myDirectsResponseListener) {
        // The manager subscribes itself to NetworkManager each time a listener registers.
        NetworkManager.getInstance().registerListener(this);
        mMyDirectsResponseListener = myDirectsResponseListener;
    }

    public void deregisterMyDirectsListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mMyDirectsResponseListener = null;
    }

    public void sendMyDirects(Context con, String username, String SessionId) {
        Gson gson = new Gson();
        MyDirectsRequestPojo mParms = new MyDirectsRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            // Gson writes the field names as keys, giving a body shaped like
            // {"LoginName":…,"SesId":…}; the round trip through a String produces the JSONObject
            // that the request call takes. On a JSONException the body stays null and the request
            // is still sent.
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The MY_DIRECTS tag is what onNetworkResponseReceived checks to claim the reply as its
        // own.
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getMyDirectsUrl(), jsonObjectParms, NetworkManager.RequestType.MY_DIRECTS);
    }

    public MyDirectsResponsePojo getMyDirectsObject() {
        return mMyDirectsResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener registered, the reply is dropped without being parsed or stored.
        if (mMyDirectsResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.MY_DIRECTS) {
            Log.i(TAG, "onNetworkResponseReceived : MY_DIRECTS");
            // Gson.fromJson returns null for an empty response string, and in that case no
            // listener method runs.
            mMyDirectsResponsePojo = gson.fromJson(response, MyDirectsResponsePojo.class);
            if (mMyDirectsResponsePojo != null) {
                // ReasonCode 1 means success, 2 means the session expired, anything else is a
                // failure carrying a reason.
                if (mMyDirectsResponsePojo.getReasonCode() == 1) {
                    mMyDirectsResponseListener.onMyDirectsResponseReceived();
                } else if (mMyDirectsResponsePojo.getReasonCode() == 2) {
                    mMyDirectsResponseListener.onSessionOutResponseReceived();
                } else {
                    mMyDirectsResponseListener.onMyDirectsResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // A transport failure has no reply to parse, so it goes straight to the error callback
        // without looking at ReasonCode.
        if (requestType == NetworkManager.RequestType.MY_DIRECTS) {
            Log.i(TAG, "onNetworkResponseFailed : MY_DIRECTS");
            mMyDirectsResponseListener.onMyDirectsErrorresponse();
        }
    }
}
