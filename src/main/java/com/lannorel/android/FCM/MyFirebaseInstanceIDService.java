package com.lannorel.android.FCM;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Firebase calls this when the registration token is issued or refreshed.
     */
    @Override
    public void onTokenRefresh() {
    }

    private void storeToken(String token) {
    }
}
