/*
 * Start-up screen that decides where the user goes next. On creation it stores the Firebase
 * registration token and the app version in preferences, registers with SplashManager, and then
 * waits two seconds on a background thread. If a login name and session id are saved, it asks the
 * server whether the session is still valid and then opens MainActivity, or on failure clears the
 * saved login and opens LoginActivity. With nothing saved, it opens LoginActivity straight away.
 */
package com.lannorel.android.Splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.MainActivity;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;

public class SplashActivity extends AppCompatActivity implements SplashResponseListener {

    private String PreferenceLoginName;
    private String PreferenceSessionId;
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
        registerFCM();
        // Registering before the thread starts puts the listener in place before
        // sendSessionRequest can produce a reply.
        SplashManager.getInstance().registerSplashListener(this);
        Thread splashTread = new Thread()
        {
            @Override
            public void run() {
                try {
                    // A fixed two-second pause. The preference check sits in the finally block, so
                    // it still runs if the sleep is interrupted.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    AppPreference preferenceObject = new AppPreference(SplashActivity.this);
                    PreferenceLoginName = preferenceObject.getUserName();
                    PreferenceSessionId = preferenceObject.getUserSessionId();
                    // Both values must be non-empty. onSessionResponseFailed writes empty strings,
                    // so after a rejected session the next launch takes the login branch.
                    if(!PreferenceLoginName.isEmpty() && !PreferenceSessionId.isEmpty())
                    {
                        SplashManager.getInstance().sendSessionRequest(SplashActivity.this,PreferenceLoginName,PreferenceSessionId);
                    }
                    else {
                        Intent splashToLogin = new Intent(SplashActivity.this,LoginActivity.class);
                        startActivity(splashToLogin);
                        finish();
                    }
                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        SplashManager.getInstance().deregisterSplashListener();
        super.onDestroy();
    }

    private void registerFCM(){


        // FirebaseInstanceId.getToken can return null while no token has been generated yet. The
        // value is stored as it is.
        regId = FirebaseInstanceId.getInstance().getToken();
        storeRegistrationId(this, regId);
    }
    /**
     * Reads versionCode of the installed package. A NameNotFoundException is rethrown unchecked
     * and propagates out of onCreate through registerFCM.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSessionResponseReceived() {
        Intent splashToHome = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(splashToHome);
        finish();
    }

    @Override
    public void onSessionResponseFailed() {
        // Clears the name, server name and session id, so the next launch goes to login instead of
        // retrying a session the server rejected.
        AppPreference appPreferenceobj = new AppPreference(this);
        appPreferenceobj.setUserName("");
        appPreferenceobj.setUserSereverName("");
        appPreferenceobj.setUserSessionId("");
        Intent SplashToLogin = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(SplashToLogin);
        finish();
    }

    private void storeRegistrationId(Context context, String regId) {
        AppPreference appPref = new AppPreference(SplashActivity.this);
        appPref.setAppVersion(getAppVersion(context));
        appPref.setRegistrationId(regId);
        // Logs only whether each id is present, never its value.
        Log.i("TAG", "Reg Id : " + (regId != null ? "set" : "null"));
        Log.i("TAG", "Preference Id : " + (appPref.getRegistrationId() != null ? "set" : "null"));
    }
}
