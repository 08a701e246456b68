/*
 * SplashManager calls one of these for each session-check result.
 */
package com.lannorel.android.Splash;

public interface SplashResponseListener {

    public void onSessionResponseReceived();
    public void onSessionResponseFailed();

}
