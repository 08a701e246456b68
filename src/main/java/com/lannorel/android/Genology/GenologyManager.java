/*
 * Sends two kinds of POST request, one for the list of codes and one for the tree below a single
 * code, and turns each reply into a parsed object it keeps for later reads. Two lazily built
 * instances share this logic and differ only in the request types and URLs given to the
 * constructor, so replies are told apart by comparing the incoming request type with the
 * instance's own pair. A caller registers a listener first, which also subscribes the instance to
 * NetworkManager, and then sends. The reply reaches onNetworkResponseReceived, which stores the
 * parsed object and picks a callback from ReasonCode, and the listener then reads the stored
 * object through the getters.
 */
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
 * Asks for the member's codes and for the tree below a code through NetworkManager, and routes the
 * parsed replies to one registered listener. One instance serves the genealogy, another the
 * repurchase (rep.) genealogy, each with its own request types and URLs.
 */
public class GenologyManager implements NetworkManagerListener {
    private static final String TAG = GenologyManager.class.getSimpleName();
    private static GenologyManager mInstance;
    private static GenologyManager mRepInstance;
    /**
     * These types tag each outgoing request and are matched against the type passed back with each
     * reply, so one instance does not act on replies tagged for the other.
     */
    private final NetworkManager.RequestType allCodeType;
    private final NetworkManager.RequestType displayType;
    private final String allCodeUrl;
    private final String displayUrl;
    /**
     * Holds a single listener, so registering a second one replaces the first.
     */
    private GenologyResponseListener mGenologyResponseListener;
    /**
     * Overwritten by every parsed codes reply, failures included, so it holds the last reply
     * rather than the last successful one.
     */
    private GenologyResponsePojo mGenologyResponsePojo;
    private GenologyDisplayResponsePojo mGenologyDisplayResponsePojo;

    private GenologyManager(NetworkManager.RequestType allCodeType, NetworkManager.RequestType displayType, String allCodeUrl, String displayUrl) {
        this.allCodeType = allCodeType;
        this.displayType = displayType;
        this.allCodeUrl = allCodeUrl;
        this.displayUrl = displayUrl;
    }

    /**
     * Built on first call without synchronisation, using the genealogy request types and the URLs
     * NetworkManager supplies at that moment.
     */
    public static GenologyManager getInstance() {
        if (mInstance == null) {
            NetworkManager n = NetworkManager.getInstance();
            mInstance = new GenologyManager(NetworkManager.RequestType.GENOLOGY, NetworkManager.RequestType.GENOLOGYDISPLAY, n.getGenologyRequest(), n.getGenologyDisplayRequest());
        }
        return mInstance;
    }

    /** The repurchase tree: AllCode.asp and RepChainA.asp. */
    public static GenologyManager getRepInstance() {
        // Built lazily like getInstance, but with the repurchase request types and URLs, giving a
        // second instance with its own listener and stored replies.
        if (mRepInstance == null) {
            NetworkManager n = NetworkManager.getInstance();
            mRepInstance = new GenologyManager(NetworkManager.RequestType.REP_GENE_ALL_CODE, NetworkManager.RequestType.REP_GENE_DISPLAY, n.getRepGenealogyAllCodeUrl(), n.getRepGenealogyDisplayUrl());
        }
        return mRepInstance;
    }

    /**
     * Subscribes to NetworkManager and then stores the listener. Call this before sending, because
     * onNetworkResponseReceived drops any reply that arrives while no listener is set.
     */
    public void registerGenologyListener(GenologyResponseListener genologyResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mGenologyResponseListener = genologyResponseListener;
    }

    /**
     * Unsubscribes and clears the listener, and the last parsed replies stay readable through the
     * getters.
     */
    public void deregisterGenologyListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mGenologyResponseListener = null;
    }

    /**
     * Serialises the login name and session id with Gson, re-reads that JSON into a JSONObject for
     * Volley, and posts it to the codes URL tagged with this instance's codes type. If the
     * JSONObject step throws, the stack trace is printed and a null body is passed on.
     */
    public void sendGenology(Context con, String username, String SessionId) {
        Gson gson = new Gson();
        GenologyRequestPojo mParms = new GenologyRequestPojo(username, SessionId);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, allCodeUrl, jsonObjectParms, allCodeType);
    }

    /**
     * Takes the same path as sendGenology, with CodeNo added so the reply describes the tree below
     * that code.
     */
    public void sendGenologyDisplay(Context con, String username, String SessionId, String codeNo) {
        Gson gson = new Gson();
        GenologyDisplayRequestPojo mParms = new GenologyDisplayRequestPojo(username, SessionId, codeNo);
        JSONObject jsonObjectParms = null;
        try {
            jsonObjectParms = new JSONObject(gson.toJson(mParms));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(con, Request.Method.POST, displayUrl, jsonObjectParms, displayType);
    }

    /**
     * Returns null until a codes reply has been parsed.
     */
    public GenologyResponsePojo getGenologyObject() {
        return mGenologyResponsePojo;
    }

    public GenologyDisplayResponsePojo getGenologyDisplayObject() {
        return mGenologyDisplayResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // With no listener set, the reply is dropped before parsing, so the stored objects keep
        // their previous values.
        if (mGenologyResponseListener == null) {
            return;
        }
        Gson gson = new Gson();

        if (requestType == allCodeType) {
            Log.i(TAG, "onNetworkResponseReceived : " + requestType);
            mGenologyResponsePojo = gson.fromJson(response, GenologyResponsePojo.class);
            // Gson returns null for an empty reply body, and in that case no callback runs.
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
        } else if (requestType == displayType) {
            Log.i(TAG, "onNetworkResponseReceived : " + requestType);
            mGenologyDisplayResponsePojo = gson.fromJson(response, GenologyDisplayResponsePojo.class);
            if (mGenologyDisplayResponsePojo != null) {
                // Uses the same three-way split as the codes reply, but success and failure go to
                // the display callbacks. A session timeout reaches the same
                // onSessionOutResponseReceived for both requests.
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
        // One network-error callback serves both requests, so the listener cannot tell which one
        // failed.
        if (requestType == allCodeType || requestType == displayType) {
            Log.i(TAG, "onNetworkResponseFailed : " + requestType);
            mGenologyResponseListener.onGenologyErrorresponse();
        }
    }
}
