/*
 * Sends login and forgot-password requests through the NetworkManager singleton and routes the
 * replies back to the one listener of each kind. A screen registers its listener and calls a send
 * method, then reads the parsed reply with getLoginobject() or getForgotObject() inside its
 * callback, because the manager keeps only the latest reply of each kind. The RequestType tag sent
 * with each request selects the branch that parses and dispatches its reply. All callers share one
 * instance, which keeps the last sender's application context for the login redirect.
 */
package com.lannorel.android.Login;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;
import com.lannorel.android.Utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager implements NetworkManagerListener {

    private static final String TAG = LoginManager.class.getSimpleName();

    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static LoginManager mInstance;
    private LoginResponseListener mLoginResponseListener;
    private ForgotPasswordResponseListener mForgotPasswordResponseListener;
    private LoginResponsePojo mLoginResponsePojo;
    private ForgetResponsePojo mForgetResponsePojo;
    /**
     * Application context of the most recent sender; it is read only when a reply has code "2".
     */
    private Context context;

    public static LoginManager getInstance() {

        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    /**
     * Registering either listener also registers this manager with NetworkManager; registering
     * again replaces the earlier listener of that kind.
     */
    public void registerLoginListener(LoginResponseListener mListener) {
        NetworkManager.getInstance().registerListener(this);
        mLoginResponseListener = mListener;
    }

    public void deregisterLoginListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mLoginResponseListener = null;
    }

    /**
     * Clears the login listener in the same way as deregisterLoginListener.
     */
    public void deregisterSignUpListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mLoginResponseListener = null;
    }

    public void registerForgotPasswordListener(ForgotPasswordResponseListener mListener) {
        NetworkManager.getInstance().registerListener(this);
        mForgotPasswordResponseListener = mListener;
    }

    public void deregisterForgotPasswordListener() {
        NetworkManager.getInstance().deRegisterListener(this);

        mForgotPasswordResponseListener = null;
    }

    /**
     * The application context is stored for LoginRedirect on reply code "2". If the JSON
     * conversion fails, the params stay null and the request is still sent.
     */
    public void sendLoginRequest(Context context, String loginId, String password, String deviceId, String registrationID, String version) {
        this.context = context.getApplicationContext();
        Gson gson = new Gson();
        // Gson writes the pojo's field names as JSON keys, and the resulting string is parsed
        // again into the JSONObject that NetworkManager takes.
        LoginRequestPojo loginRequestPojo = new LoginRequestPojo(loginId, password, deviceId, registrationID, version);
        JSONObject loginJsonParams = null;
        try {
            loginJsonParams = new JSONObject(gson.toJson(loginRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RequestType.LOGIN comes back with the reply, so onNetworkResponseReceived parses it as a
        // LoginResponsePojo.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getLoginRequest(), loginJsonParams, NetworkManager.RequestType.LOGIN);
    }

    public void sendForgotPasswordRequest(Context context, String loginName, String panNumber) {
        this.context = context.getApplicationContext();
        Gson gson = new Gson();
        // The PAN number fills the request's Pwd3 field.
        ForgetRequestPojo forgetRequestPojo = new ForgetRequestPojo(loginName, panNumber);
        JSONObject forgetJsonParams = null;
        try {
            forgetJsonParams = new JSONObject(gson.toJson(forgetRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getForgetRequest(), forgetJsonParams, NetworkManager.RequestType.FORGOT_PASSWORD);
    }

    /**
     * Holds the last parsed login reply; it is null until a reply arrives while a login listener
     * is registered.
     */
    public LoginResponsePojo getLoginobject() {
        return mLoginResponsePojo;
    }

    public ForgetResponsePojo getForgotObject() {
        return mForgetResponsePojo;
    }

    /**
     * A reply is dropped while no listener of its kind is registered. A null parse result calls no
     * callback. Code "1" means success, "2" means LoginRedirect using the last sender's application
     * context, and anything else means failure. ReasonCode must be present, or equals() throws.
     */
    @Override
    public void onNetworkResponseReceived(String jsonResponse, NetworkManager.RequestType requestType) {

        Gson gson = new Gson();

        if (requestType == NetworkManager.RequestType.LOGIN && mLoginResponseListener != null) {

            mLoginResponsePojo = gson.fromJson(jsonResponse, LoginResponsePojo.class);
            if (mLoginResponsePojo != null) {
                // A reply with ReasonCode "1" calls onLoginResponseReceived, which then reads this
                // same stored pojo through getLoginobject().
                if (mLoginResponsePojo.getReasonCode().equals("1")) {
                    mLoginResponseListener.onLoginResponseReceived();
                } else if (mLoginResponsePojo.getReasonCode().equals("2")) {
                    // No listener callback runs on this path, so the screen's progress state is
                    // left as it was.
                    Utility.LoginRedirect(context.getApplicationContext());
                } else {
                    mLoginResponseListener.onLoginResponseFailed();
                }
            }
        } else if (requestType == NetworkManager.RequestType.FORGOT_PASSWORD && mForgotPasswordResponseListener != null) {

            mForgetResponsePojo = gson.fromJson(jsonResponse, ForgetResponsePojo.class);
            if (mForgetResponsePojo != null) {


                // Both values are logged before dispatch, for success and failure codes alike.
                Log.i(TAG, " Response Code : " + mForgetResponsePojo.getReasonCode());
                Log.i(TAG, " Reason  : " + mForgetResponsePojo.getReason());

                if (mForgetResponsePojo.getReasonCode().equals("1")) {
                    mForgotPasswordResponseListener.onForgotPasswordResponseReceived();
                } else if (mForgetResponsePojo.getReasonCode().equals("2")) {
                    Utility.LoginRedirect(context.getApplicationContext());
                } else {
                    mForgotPasswordResponseListener.onForgotPasswordResponseFailed();
                }
            }
        }
    }

    /**
     * Unlike the reply path, this path does not check for a listener, so the listener for the
     * failing type must be registered when this runs.
     */
    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {

        if (requestType == NetworkManager.RequestType.LOGIN) {
            mLoginResponseListener.onLoginErrorresponse();
        } else if (requestType == NetworkManager.RequestType.FORGOT_PASSWORD) {
            mForgotPasswordResponseListener.onForgotErrorresponse();
        }
    }
}
