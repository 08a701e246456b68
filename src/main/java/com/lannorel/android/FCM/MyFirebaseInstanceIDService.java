/*
 * Receives Firebase instance ID token refreshes and saves each new token through AppPreference as
 * the registration id. The log line records only whether a token is present and never its value.
 */
package com.lannorel.android.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lannorel.android.Utils.AppPreference;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        // getToken can return null, and that null is passed on to storeToken unchecked.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "set" : "null"));
        storeToken(refreshedToken);
    }

    private void storeToken(String token) {
        // Stored as the registration id that LoginActivity sends as GcmId with the next login.
        new AppPreference(this).setRegistrationId(token);
    }
}
