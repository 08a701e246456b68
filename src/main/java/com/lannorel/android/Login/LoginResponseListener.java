/*
 * Callbacks LoginManager fires for login success, server-side rejection and network failure.
 */
package com.lannorel.android.Login;

public interface LoginResponseListener {

    void onLoginResponseReceived();
    void onLoginResponseFailed();
    void onLoginErrorresponse();
}
