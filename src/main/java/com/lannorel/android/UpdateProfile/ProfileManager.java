/*
 * Sends the profile fetch and profile edit requests through the shared NetworkManager and turns
 * the replies into listener callbacks. A caller first registers a ProfileResponseListener or an
 * EditProResponseListener, which also registers this manager with NetworkManager, and then calls
 * sendProfileRequest or sendEditProfileRequest. Each request is tagged with a RequestType, and
 * onNetworkResponseReceived uses that tag to choose the reply class and the listener. The last
 * parsed reply of each kind is kept and read back through getprofileObject or
 * getEditprofileObject.
 */
package com.lannorel.android.UpdateProfile;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileManager implements NetworkManagerListener {

    /**
     * The first getInstance call creates this instance and every later caller shares it, so both
     * listeners and both stored replies are shared as well.
     */
    private static ProfileManager mInstance = null;
    private ProfileResponseListener mProfileResponseListener;
    private EditProResponseListener mEditProfileResponseListener;
    private ProfileResponsePojo mProfileResponsePojo;
    private EditProResponsePojo mEditProResponsePojo;
    private Context context;

    public static ProfileManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileManager();
        }
        return mInstance;
    }

    /**
     * Registering hands this singleton to NetworkManager. The profile and edit listener slots are
     * separate, so one of each can be set at the same time, and a second call here replaces the
     * earlier profile listener.
     */
    public void registerProfileListener(ProfileResponseListener profileResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mProfileResponseListener = profileResponseListener;
    }

    public void deregisterProfileListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mProfileResponseListener = null;
    }

    public void registerEditProfileListener(EditProResponseListener editproResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mEditProfileResponseListener = editproResponseListener;
    }

    public void deregisterEditProfileListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mEditProfileResponseListener = null;
    }


    public void sendProfileRequest(Context context, String loginname, String sesid) {
        Gson gson = new Gson();
        ProfileRequestPojo profileRequestPojo = new ProfileRequestPojo(loginname, sesid);
        // If the Gson output cannot be parsed, the stack trace is printed and jsonBody is still
        // null when the request is sent.
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject(gson.toJson(profileRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The PROFILE tag makes the reply come back through onNetworkResponseReceived, which
        // parses it as a ProfileResponsePojo.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getProfileRequest(), jsonBody, NetworkManager.RequestType.PROFILE);
    }

    /**
     * Null until a PROFILE reply arrives while a profile listener is registered; each later reply
     * replaces it.
     */
    public ProfileResponsePojo getprofileObject() {
        return mProfileResponsePojo;
    }

    public void sendEditProfileRequest(Context context, String LoginName, String SesId, String Passwd, String Title,
                                       String FullName, String DOB, String Email, String Address,
                                       String City, String Dist, String State, String Pin,
                                       String PhRes, String MobNo, String NomName,
                                       String NomRel, String PAN, String AcNo,
                                       String AcType, String AcBank, String AcBr, String IFSC,
                                       String ProfileImage, String PanImage, String ChequeImage, String AddProofImage) {
        Gson gson = new Gson();
        EditProRequestPojo editProRequestPojo = new EditProRequestPojo(
                LoginName, SesId, Passwd, Title, FullName, DOB, Email, Address, City, Dist, State, Pin,
                PhRes, MobNo, NomName, NomRel, PAN, AcNo, AcType, AcBank, AcBr, IFSC,
                ProfileImage, PanImage, ChequeImage, AddProofImage);
        JSONObject jsonBody = null;
        Log.d("TAG", "profileimage\n" +ProfileImage );
        Log.d("TAG", "panimage\n" +PanImage );
        Log.d("TAG", "chequeimage\n" +ChequeImage );
        try {
            jsonBody = new JSONObject(gson.toJson(editProRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST, NetworkManager.getInstance().getProfileEditRequest(), jsonBody, NetworkManager.RequestType.PROFILEEDIT);
    }

    public EditProResponsePojo getEditprofileObject() {
        return mEditProResponsePojo;
    }


    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType) {
        // A response is dropped while no listener of its kind is registered.
        Gson gson = new Gson();
        // Profile replies hold ReasonCode as a String, so it is compared with "1" and "2". A reply
        // with ReasonCode "2" calls onProfileSessionOutResponseReceived, and "0" or any other
        // value calls onProfileResponseFailed.
        if (requestType == NetworkManager.RequestType.PROFILE && mProfileResponseListener != null) {
            mProfileResponsePojo = gson.fromJson(response, ProfileResponsePojo.class);
            // Gson yields null for an empty reply body, and in that case no callback runs.
            if (mProfileResponsePojo != null) {
                if (mProfileResponsePojo.getReasonCode().equals("1")) {
                    mProfileResponseListener.onProfileResponseReceived();
                } else if (mProfileResponsePojo.getReasonCode().equals("2")) {
                    mProfileResponseListener.onProfileSessionOutResponseReceived();
                } else {
                    mProfileResponseListener.onProfileResponseFailed();
                }
            }
        } else if (requestType == NetworkManager.RequestType.PROFILEEDIT && mEditProfileResponseListener != null) {
            mEditProResponsePojo = gson.fromJson(response, EditProResponsePojo.class);
            if (mEditProResponsePojo != null) {
                // Edit replies hold ReasonCode as an Integer, and equals(1) compares it with the
                // boxed number. A reply of {"ReasonCode":1} calls OnEditProResponseReceived, 2
                // calls the session-out callback, and any other number calls
                // OnEditProResponseFailed.
                if (mEditProResponsePojo.getReasonCode().equals(1)) {
                    mEditProfileResponseListener.OnEditProResponseReceived();
                } else if (mEditProResponsePojo.getReasonCode() == 2) {
                    mEditProfileResponseListener.onEditProSessionOutResponseReceived();
                } else {
                    mEditProfileResponseListener.OnEditProResponseFailed();
                }
            }
        }
    }

    /**
     * Failures are forwarded without the registration check used for replies, so the listener for
     * the request's kind must be registered whenever a failure can arrive.
     */
    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType requestType) {
        if (requestType == NetworkManager.RequestType.PROFILE) {
            mProfileResponseListener.onProfileErrorresponse();
        } else if (requestType == NetworkManager.RequestType.PROFILEEDIT) {
            mEditProfileResponseListener.onEditProfileErrorresponse();
        }

    }
}
