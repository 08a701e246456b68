/*
 * ProfileManager calls these for fetch reason code "1", code "2", any other code, or a network
 * failure.
 */
package com.lannorel.android.UpdateProfile;

public interface ProfileResponseListener {

    void onProfileResponseReceived();
    void onProfileResponseFailed();
    void onProfileSessionOutResponseReceived();
    void onProfileErrorresponse();
}
