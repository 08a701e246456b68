package com.lannorel.android.CompanyProfile;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the company profile request through NetworkManager and passes the result to
 * one registered CompanyResponseListener. The last parsed reply is kept so the listener can read
 * it back with getCompanyobject.
 */
public class Comapny_Profile_Manager implements NetworkManagerListener {

	private static Comapny_Profile_Manager mInstance;

	private Context context;

	private CompanyResponseListener mCompanyResponseListener;

	private CompanyResponsePojo mCompanyobject;

	/**
	 * Store the primary instance of the Comapny_Profile_Manager class. This keeps
	 * us from creating lots of independent Comapny_Profile_Manager objects.
	 *
	 * @return Reference to the primary Comapny_Profile_Manager object in the app
	 */
	public static Comapny_Profile_Manager getInstance() {
		// Created lazily on the first call, then the same object is returned every time.
		if (mInstance == null) {
			mInstance = new Comapny_Profile_Manager();

		}
		return mInstance;
	}

	/**
	 * Register the components that need to monitor state changes with the global
	 * network manager object
	 *
	 * @param aCompanyResponseListener
	 */
	public void registercompanyListener(CompanyResponseListener aCompanyResponseListener) {
		NetworkManager.getInstance().registerListener(this);
		// Only one listener is held, so registering again replaces the previous one.
		mCompanyResponseListener = aCompanyResponseListener;
	}

	/**
	 * Deregister components that no longer need to monitor state changes with the
	 * global network manager object
	 */
	public void deregistercompanyListener() {
		NetworkManager.getInstance().deRegisterListener(this);
		mCompanyResponseListener = null;
	}


	public void sendCompanyProfile(Context context, String LoginName,String SessionID) {

		CompanyRequestPojo mCompanyRequestPojo;
		
		Gson gson = new Gson();
		 // Gson writes the request fields under their Java names, so the JSON keys are LoginName
		 // and SesId.
		 mCompanyRequestPojo = new CompanyRequestPojo(LoginName,SessionID);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(gson.toJson(mCompanyRequestPojo));
		} catch (JSONException e) {
			// If conversion throws, jsonObject stays null and is passed on as the request body.
			e.printStackTrace();
		}

		NetworkManager.getInstance().sendJsonObjectRequest(context, Request.Method.POST,
				NetworkManager.getInstance().getCompanyRequest(), jsonObject, NetworkManager.RequestType.COMPANY_PROFILE);

	}
	public CompanyResponsePojo getCompanyobject() {
		return mCompanyobject;
	}

	/**
	 * This is called when an asynchronous network call completes
	 *
	 * @param response
	 * @param requestType
	 */
	@Override
	public void onNetworkResponseReceived(String response, RequestType requestType) {
		// Replies that arrive after deregistration are dropped without parsing, so mCompanyobject
		// keeps the previous reply.
		if (mCompanyResponseListener == null) {
			return;
		}
		Gson gson = new Gson();
		

		if (requestType == RequestType.COMPANY_PROFILE) {

			// Overwritten on every COMPANY_PROFILE reply. A body that Gson parses to null, such as
			// an empty string, notifies no listener.
			mCompanyobject = gson.fromJson(response, CompanyResponsePojo.class);
			if (mCompanyobject != null) {
				// Code 1 goes to onCompanyResponseReceived, 2 to onSessionOutResponseReceived, and
				// any other value, or none, to onCompanyResponseFailed.
				if (Integer.valueOf(1).equals(mCompanyobject.getReasonCode())) {
					mCompanyResponseListener.onCompanyResponseReceived();
				} else if (Integer.valueOf(2).equals(mCompanyobject.getReasonCode())) {
					mCompanyResponseListener.onSessionOutResponseReceived();
				} else {
					mCompanyResponseListener.onCompanyResponseFailed();
				}
			}
		}

	}

	@Override
	public void onNetworkResponseFailed(RequestType requestType) {
		if (requestType == RequestType.COMPANY_PROFILE) {
			mCompanyResponseListener.onCompanyErrorresponse();

	}
}}
