package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.Splash.SplashActivity;
import com.lannorel.android.Utils.AppPreference;

import org.junit.Test;

public class SplashTest extends PortalTest {

    @Test
    public void liveStoredSessionOpensHome() {
        login("asha");
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        await(splash::isFinishing);
        assertTrue(new AppPreference(app).getAppVersion() >= 0);
    }

    @Test
    public void deadStoredSessionOpensLoginAndClearsIt() {
        AppPreference pref = new AppPreference(app);
        pref.setUserName("asha");
        pref.setUserSessionId("no-such-session");
        open(SplashActivity.class);
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Awaited rather than asserted at once, because the clearing need not have happened when
        // LoginActivity is started.
        await(() -> pref.getUserSessionId().isEmpty());
        assertEquals("", pref.getUserName());
        assertEquals(1, portal.calls("LoggedInCheck.asp"));
    }
}
