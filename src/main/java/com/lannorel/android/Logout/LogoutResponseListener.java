package com.lannorel.android.Logout;

/**
 * LogoutManager picks one of these per reply: ReasonCode 1, any other code, or a transport failure.
 */
public interface LogoutResponseListener {

    void onLogoutResponseReceived();
    void onLogoutResponseFailed();
    void onLoginErrorresponse();
}
