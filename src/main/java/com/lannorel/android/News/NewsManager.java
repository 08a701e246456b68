/*
 * Lazily created singleton that builds the news request from the login name and session id, posts
 * it through NetworkManager tagged NEWS, and parses the JSON reply into a NewsResponsePojo.
 * Callers register first, then send. On a reply, the manager stores the parsed object before
 * calling one listener method chosen by ReasonCode, and the listener reads it back through
 * getNewsobject. Replies tagged with any other RequestType are ignored.
 */
package com.lannorel.android.News;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the news and events through NetworkManager and routes the
 * parsed reply to one registered listener.
 */
public class NewsManager implements NetworkManagerListener {
    private static final String TAG = NewsManager.class.getSimpleName();
    private static NewsManager mInstance;
    /**
     * This holds the last parsed reply. It stays null until the first NEWS reply is parsed, and
     * each later reply overwrites it.
     */
    private NewsResponsePojo mNewsobject;
    /**
     * Only one listener is held; registering again replaces the previous one.
     */
    private NewsResponseListener mNewsResponseListener;

    public static NewsManager getInstance() {
        if (mInstance == null) {
            mInstance = new NewsManager();
        }
        return mInstance;
    }

    public void registerNewsListener(NewsResponseListener newsResponseListener) {
        // The manager subscribes itself to NetworkManager each time a listener registers.
        NetworkManager.getInstance().registerListener(this);
        mNewsResponseListener = newsResponseListener;
    }

    public void deregisterNewsListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mNewsResponseListener = null;
    }

    public void sendNews(Context con, String username, String SessionId) {

        Gson gson = new Gson();
        NewsRequestPojo mParms = new NewsRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            // Gson turns the pojo into {"LoginName":…,"SesId":…}, which is then parsed into the
            // JSONObject the request needs. On a JSONException the body stays null and the request
            // is still sent.
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The NEWS tag is what onNetworkResponseReceived checks to claim this reply.
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getNewsRequest(), jsonObjectParms, NetworkManager.RequestType.NEWS);

    }

    public NewsResponsePojo getNewsobject() {
        return mNewsobject;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener registered, the reply is dropped without being parsed or stored.
        if (mNewsResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.NEWS) {
            Log.i(TAG, "onNetworkResponseReceived : NEWS");
            // Gson.fromJson returns null for an empty response string, and in that case no
            // listener method runs.
            mNewsobject = gson.fromJson(response, NewsResponsePojo.class);
            if (mNewsobject != null) {
                // ReasonCode 1 means success, 2 means the session expired, and anything else is a
                // failure carrying a reason.
                if (mNewsobject.getReasonCode() == 1) {
                    mNewsResponseListener.onNewsResponseReceived();
                } else if (mNewsobject.getReasonCode() == 2) {
                    mNewsResponseListener.onSessionOutResponseReceived();
                } else {
                    mNewsResponseListener.onNewsResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        // A transport failure has no reply to parse, so it goes straight to the error callback.
        if (requestType == NetworkManager.RequestType.NEWS) {
            Log.i(TAG, "onNetworkResponseFailed : NEWS");
            mNewsResponseListener.onNewsErrorresponse();
        }
    }
}
