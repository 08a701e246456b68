/*
 * Persists a small set of user, session, registration and notification values in one private
 * SharedPreferences file named by APP_NAME_KEY. The constructor opens that file and creates one
 * editor that every setter reuses. Each setter stores its value and commits before returning.
 * Getters read from the preferences rather than the instance fields, so instances on the same file
 * see each other's writes.
 */
package com.lannorel.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {
	/**
	 * Used as the preferences file name, not as a key inside it.
	 */
	public static final String APP_NAME_KEY = "pamosa";

	public static final String USER_NAME_KEY = "username";
	public static final String USER_SERVER_NAME_KEY = "servername";
	public static final String USER_SESSION_ID = "sesid";
	public static final String REGISTRATION_ID_KEY = "regkey";

	private static final String APP_VERSION = "appVersion";

	private static final String NOTIFICATION_TITLE = "notititle";
	private static final String NOTIFICATION_MESSAGE = "notimessage";
	private static final String GCMFLAG = "gcmflag";


	private int appVersion;
	private String userName;
	private String RegistrationId;
	private String SesId;
	private String userServerName;
	private String title;
	private String message;
	private String gcmFlag;
	
	/**
	 * Exposed so callers can read keys directly, while writes go through the setters' editor.
	 */
	public SharedPreferences preferences;
	/**
	 * Created once in the constructor and shared by all setters; each put is followed by commit.
	 */
	private SharedPreferences.Editor editor;

	public AppPreference(final Context context) {
		preferences = context.getSharedPreferences(APP_NAME_KEY, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public String getRegistrationId() {
		return preferences.getString(REGISTRATION_ID_KEY, "");
	}

	public void setRegistrationId(String registrationId) {
		RegistrationId = registrationId;
		editor.putString(REGISTRATION_ID_KEY, RegistrationId);
		// commit writes synchronously and returns whether it succeeded; that result is dropped
		// here and in the other setters.
		editor.commit();
	}

	/**
	 * Integer.MIN_VALUE marks that no version has been stored yet, distinct from any ordinary
	 * version number.
	 */
	public int getAppVersion() {
		return preferences.getInt(APP_VERSION, Integer.MIN_VALUE);
	}

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
		editor.putInt(APP_VERSION, this.appVersion);
		editor.commit();
	}

	public void setUserName(String userName) {
		this.userName = userName;
		editor.putString(USER_NAME_KEY, this.userName);
		editor.commit();
	}

	public String getUserName() {
		return preferences.getString(USER_NAME_KEY, "");
	}

	public void setUserSereverName(String servername) {
		this.userServerName = servername;
		editor.putString(USER_SERVER_NAME_KEY, this.userServerName);
		editor.commit();
	}

	public String getUserServerName() {
		return preferences.getString(USER_SERVER_NAME_KEY, "");
	}

	public void setUserSessionId(String sesid) {
		SesId = sesid;
		editor.putString(USER_SESSION_ID, SesId);
		editor.commit();
	}

	public String getUserSessionId() {
		return preferences.getString(USER_SESSION_ID, "");
	}

	public void setNotificationTitle(String notititle) {
		this.title = notititle;
		editor.putString(NOTIFICATION_TITLE, this.title);
		editor.commit();
	}

	public String getNotificationTitle() {
		return preferences.getString(NOTIFICATION_TITLE, "");
	}

	public void setNotificationMessage(String notimessage) {
		this.message = notimessage;
		editor.putString(NOTIFICATION_MESSAGE, this.message);
		editor.commit();
	}

	public String getNotificationMessage() {
		return preferences.getString(NOTIFICATION_MESSAGE, "");
	}

	public void setGcmFlag(String gcmflag) {
		this.gcmFlag = gcmflag;
		editor.putString(GCMFLAG, this.gcmFlag);
		editor.commit();
	}

	/**
	 * Defaults to "0" when unset, unlike the other string getters, which default to an empty
	 * string.
	 */
	public String getGcmFlag() {
		return preferences.getString(GCMFLAG, "0");
	}


}
