/*
 * Callbacks LoginManager fires for forgot-password success, server-side failure and network
 * failure.
 */
package com.lannorel.android.Login;

public interface ForgotPasswordResponseListener {

    void onForgotPasswordResponseReceived();

    void onForgotPasswordResponseFailed();

    void onForgotErrorresponse();
}
