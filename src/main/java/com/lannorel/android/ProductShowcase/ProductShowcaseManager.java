/*
 * Keeps one static instance, created on first use. Registering a listener also subscribes the
 * manager to NetworkManager, which calls back with each reply and its RequestType.
 * sendProductShowcase serialises the login name and session id with Gson into a JSONObject and
 * posts it as a PRODUCT_SHOWCASE request. A reply of that type is parsed and stored before the
 * listener's callback is chosen, so the callbacks need no arguments.
 */
package com.lannorel.android.ProductShowcase;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the product showcase request through NetworkManager and passes the result
 * to one registered ProductShowcaseResponseListener. The last parsed reply is kept for
 * getProductShowcaseObject.
 */
public class ProductShowcaseManager implements NetworkManagerListener {

    private static ProductShowcaseManager mInstance;

    private ProductShowcaseResponseListener mProductShowcaseResponseListener;

    private ProductShowcaseResponsePojo mProductShowcaseObject;

    /**
     * Created on the first call; every later caller in the process gets the same object and so
     * shares its listener and stored reply.
     */
    public static ProductShowcaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProductShowcaseManager();
        }
        return mInstance;
    }

    /**
     * Only one listener is held, so a later registration replaces the earlier one.
     */
    public void registerProductShowcaseListener(ProductShowcaseResponseListener aListener) {
        NetworkManager.getInstance().registerListener(this);
        mProductShowcaseResponseListener = aListener;
    }

    /**
     * Unsubscribes from NetworkManager and clears the listener together.
     */
    public void deregisterProductShowcaseListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mProductShowcaseResponseListener = null;
    }

    public void sendProductShowcase(Context context, String LoginName, String SessionID) {
        Gson gson = new Gson();
        ProductShowcaseRequestPojo mRequestPojo = new ProductShowcaseRequestPojo(LoginName, SessionID);
        JSONObject jsonObject = null;
        try {
            // Gson writes the fields under their declared names, for example
            // {"LoginName":…,"SesId":…}. JSONObject re-parses that text into the form
            // NetworkManager takes. If parsing throws, jsonObject stays null and the POST is still
            // sent.
            jsonObject = new JSONObject(gson.toJson(mRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST,
                NetworkManager.getInstance().getProductShowcaseRequest(), jsonObject, RequestType.PRODUCT_SHOWCASE);
    }

    public ProductShowcaseResponsePojo getProductShowcaseObject() {
        return mProductShowcaseObject;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // With no listener set, the reply is dropped before parsing, so the stored object keeps
        // the previous reply.
        if (mProductShowcaseResponseListener == null) {
            return;
        }
        Gson gson = new Gson();
        // Replies of other request types pass through here untouched.
        if (requestType == RequestType.PRODUCT_SHOWCASE) {
            // The stored reply is overwritten before any callback, so getProductShowcaseObject
            // inside the callback returns this reply. Gson returns null for an empty body, and
            // then no callback runs.
            mProductShowcaseObject = gson.fromJson(response, ProductShowcaseResponsePojo.class);
            if (mProductShowcaseObject != null) {
                // Code 1 is success, 2 an expired session, anything else a failure with its Reason.
                if (mProductShowcaseObject.getReasonCode() == 1) {
                    mProductShowcaseResponseListener.onProductShowcaseResponseReceived();
                } else if (mProductShowcaseObject.getReasonCode() == 2) {
                    mProductShowcaseResponseListener.onSessionOutResponseReceived();
                } else {
                    mProductShowcaseResponseListener.onProductShowcaseResponseFailed();
                }
            }
        }
    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        if (requestType == RequestType.PRODUCT_SHOWCASE) {
            mProductShowcaseResponseListener.onProductShowcaseErrorresponse();
        }
    }
}
