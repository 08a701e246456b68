/*
 * Asks the server whether a saved login session is still valid and reports the answer to a single
 * SplashResponseListener. registerSplashListener subscribes this singleton to NetworkManager and
 * has to be called before sendSessionRequest. The reply is tagged RequestType.SESSION, and replies
 * with other tags are ignored here. The matching reply is parsed with Gson into a
 * SplashResponseObject, and its reason code picks the callback.
 */
package com.lannorel.android.Splash;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashManager implements NetworkManagerListener {

    private static SplashManager mInstance = null;
    private Context context;
    private SplashResponseListener mSplashResponseListener;
    /**
     * The last parsed session reply. It is read only inside onNetworkResponseReceived and has no
     * getter.
     */
    private SplashResponseObject mSplashResponseObject;

    public static SplashManager getInstance(){
        if(mInstance == null){
            mInstance = new SplashManager();
        }
        return mInstance;
    }
    public void registerSplashListener(SplashResponseListener listener)
    {
        NetworkManager.getInstance().registerListener(this);
        mSplashResponseListener = listener;
    }

    public void deregisterSplashListener()
    {
        NetworkManager.getInstance().deRegisterListener(this);
        mSplashResponseListener = null;
    }

    /**
     * Serializes a SessionPostObject with Gson into a JSONObject body. If the conversion fails,
     * the body is null and the POST is still sent.
     */
    public void sendSessionRequest(Context c, String userName, String sessionId) {
        Gson gson = new Gson();
        SessionPostObject sessionObject = new SessionPostObject(userName,sessionId);
        JSONObject sessionRequestObj = null;
        try {
            sessionRequestObj = new JSONObject(gson.toJson(sessionObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(c, Request.Method.POST,NetworkManager.getInstance().getSessionRequest(), sessionRequestObj, NetworkManager.RequestType.SESSION);
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {

        // Returning early means a reply that arrives after the activity has deregistered does not
        // call into it.
        if(mSplashResponseListener == null)
            return;

        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.SESSION) {
            mSplashResponseObject = gson.fromJson(response, SplashResponseObject.class);
            // Only "1" means the session is still valid. Any other code, none, or an empty body
            // counts as failure, and the activity then clears the stored login data.
            if (mSplashResponseObject != null && "1".equals(mSplashResponseObject.getReasonCode())) {
                mSplashResponseListener.onSessionResponseReceived();
            } else {
                mSplashResponseListener.onSessionResponseFailed();
            }
        }

    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {

        // A transport failure takes the same path as a rejected session, so a launch with no
        // connection also ends on the login screen.
        if (requestType == NetworkManager.RequestType.SESSION)
            mSplashResponseListener.onSessionResponseFailed();
    }
}
