package com.lannorel.android.Genology;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the member's codes and for the tree below a code through
 * NetworkManager, and routes the parsed replies to one registered listener.
 */
public class GenologyManager implements NetworkManagerListener {
    private static final String TAG = GenologyManager.class.getSimpleName();
    private static GenologyManager mInstance;
    private GenologyResponseListener mGenologyResponseListener;
    private GenologyResponsePojo mGenologyResponsePojo;
    private GenologyDisplayResponsePojo mGenologyDisplayResponsePojo;

    public static GenologyManager getInstance() {
        if (mInstance == null) {
            mInstance = new GenologyManager();
        }
        return mInstance;
    }

    public void registerGenologyListener(GenologyResponseListener genologyResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mGenologyResponseListener = genologyResponseListener;
    }

    public void deregisterGenologyListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mGenologyResponseListener = null;
    }

    public void sendGenology(Context con, String username, String SessionId) {
        Gson gson = new Gson();
        GenologyRequestPojo mParms = new GenologyRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getGenologyRequest(), jsonObjectParms, NetworkManager.RequestType.GENOLOGY);
    }

    public void sendGenologyDisplay(Context con, String username, String SessionId, String codeNo) {
        Gson gson = new Gson();
        GenologyDisplayRequestPojo mParms = new GenologyDisplayRequestPojo(username, SessionId, codeNo);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getGenologyDisplayRequest(), jsonObjectParms, NetworkManager.RequestType.GENOLOGYDISPLAY);
    }

    public GenologyResponsePojo getGenologyObject() {
        return mGenologyResponsePojo;
    }

    public GenologyDisplayResponsePojo getGenologyDisplayObject() {
        return mGenologyDisplayResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        if (mGenologyResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.GENOLOGY) {
            Log.i(TAG, "onNetworkResponseReceived : GENOLOGY");
            mGenologyResponsePojo = gson.fromJson(response, GenologyResponsePojo.class);
            if (mGenologyResponsePojo != null) {
                // ReasonCode 1 means success, 2 means the session expired, anything else is a
                // failure carrying a reason.
                if (mGenologyResponsePojo.getReasonCode() == 1) {
                    mGenologyResponseListener.onGenologyResponseReceived();
                } else if (mGenologyResponsePojo.getReasonCode() == 2) {
                    mGenologyResponseListener.onSessionOutResponseReceived();
                } else {
                    mGenologyResponseListener.onGenologyResponseFailed();
                }
            }
        } else if (requestType == NetworkManager.RequestType.GENOLOGYDISPLAY) {
            Log.i(TAG, "onNetworkResponseReceived : GENOLOGYDISPLAY");
            mGenologyDisplayResponsePojo = gson.fromJson(response, GenologyDisplayResponsePojo.class);
            if (mGenologyDisplayResponsePojo != null) {
                if (mGenologyDisplayResponsePojo.getReasonCode() == 1) {
                    mGenologyResponseListener.onGenologyDisplayResponseReceived();
                } else if (mGenologyDisplayResponsePojo.getReasonCode() == 2) {
                    mGenologyResponseListener.onSessionOutResponseReceived();
                } else {
                    mGenologyResponseListener.onGenologyDisplayResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.GENOLOGY || requestType == NetworkManager.RequestType.GENOLOGYDISPLAY) {
            Log.i(TAG, "onNetworkResponseFailed : " + requestType);
            mGenologyResponseListener.onGenologyErrorresponse();
        }
    }
}
