package com.lannorel.android.RepGenealogy;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that asks for the member's codes and for the repurchase tree below a code through
 * NetworkManager, and routes the parsed replies to one registered listener.
 */
public class RepGenealogyManager implements NetworkManagerListener {
    private static final String TAG = RepGenealogyManager.class.getSimpleName();
    private static RepGenealogyManager mInstance;
    private RepGenealogyResponseListener mRepGenealogyResponseListener;
    private RepGenealogyResponsePojo mRepGenealogyResponsePojo;
    private RepGenealogyDisplayResponsePojo mRepGenealogyDisplayResponsePojo;

    public static RepGenealogyManager getInstance() {
        if (mInstance == null) {
            mInstance = new RepGenealogyManager();
        }
        return mInstance;
    }

    public void registerRepGenealogyListener(RepGenealogyResponseListener repGenealogyResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mRepGenealogyResponseListener = repGenealogyResponseListener;
    }

    public void deregisterRepGenealogyListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mRepGenealogyResponseListener = null;
    }

    public void sendRepGenealogy(Context con, String username, String SessionId) {
        Gson gson = new Gson();
        RepGenealogyRequestPojo mParms = new RepGenealogyRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getRepGenealogyAllCodeUrl(), jsonObjectParms, NetworkManager.RequestType.REP_GENE_ALL_CODE);
    }

    public void sendRepGenealogyDisplay(Context con, String username, String SessionId, String codeNo) {
        Gson gson = new Gson();
        RepGenealogyDisplayRequestPojo mParms = new RepGenealogyDisplayRequestPojo(username, SessionId, codeNo);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, NetworkManager.getInstance().getRepGenealogyDisplayUrl(), jsonObjectParms, NetworkManager.RequestType.REP_GENE_DISPLAY);
    }

    public RepGenealogyResponsePojo getRepGenealogyObject() {
        return mRepGenealogyResponsePojo;
    }

    public RepGenealogyDisplayResponsePojo getRepGenealogyDisplayObject() {
        return mRepGenealogyDisplayResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        if (mRepGenealogyResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.REP_GENE_ALL_CODE) {
            Log.i(TAG, "onNetworkResponseReceived : REP_GENE_ALL_CODE");
            mRepGenealogyResponsePojo = gson.fromJson(response, RepGenealogyResponsePojo.class);
            if (mRepGenealogyResponsePojo != null) {
                // ReasonCode 1 means success, 2 means the session expired, anything else is a
                // failure carrying a reason.
                if (mRepGenealogyResponsePojo.getReasonCode() == 1) {
                    mRepGenealogyResponseListener.onRepGenealogyResponseReceived();
                } else if (mRepGenealogyResponsePojo.getReasonCode() == 2) {
                    mRepGenealogyResponseListener.onSessionOutResponseReceived();
                } else {
                    mRepGenealogyResponseListener.onRepGenealogyResponseFailed();
                }
            }
        } else if (requestType == NetworkManager.RequestType.REP_GENE_DISPLAY) {
            Log.i(TAG, "onNetworkResponseReceived : REP_GENE_DISPLAY");
            mRepGenealogyDisplayResponsePojo = gson.fromJson(response, RepGenealogyDisplayResponsePojo.class);
            if (mRepGenealogyDisplayResponsePojo != null) {
                if (mRepGenealogyDisplayResponsePojo.getReasonCode() == 1) {
                    mRepGenealogyResponseListener.onRepGenealogyDisplayResponseReceived();
                } else if (mRepGenealogyDisplayResponsePojo.getReasonCode() == 2) {
                    mRepGenealogyResponseListener.onSessionOutResponseReceived();
                } else {
                    mRepGenealogyResponseListener.onRepGenealogyDisplayResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.REP_GENE_ALL_CODE || requestType == NetworkManager.RequestType.REP_GENE_DISPLAY) {
            Log.i(TAG, "onNetworkResponseFailed : " + requestType);
            mRepGenealogyResponseListener.onRepGenealogyErrorresponse();
        }
    }
}
