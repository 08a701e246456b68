/*
 * ProfileManager calls these for edit reason code 1, code 2, any other code, or a network failure.
 */
package com.lannorel.android.UpdateProfile;

public interface EditProResponseListener {
    void OnEditProResponseReceived();
    void OnEditProResponseFailed();
    void onEditProSessionOutResponseReceived();
    void onEditProfileErrorresponse();
}
