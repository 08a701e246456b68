/*
 * Robolectric tests for the login screen. A right password must store the session and server name,
 * register the device token with the portal and keep the password out of the log. Empty fields
 * must be refused locally. The server's reason must be shown on a wrong password. The tests also
 * cover the forgot-password dialog, which checks the PAN. logIn and forgot open a fresh
 * LoginActivity when none is given, fill the fields and press the button, leaving waiting to each
 * test.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.Login.LoginManager;
import com.lannorel.android.Utils.AppPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class LoginTest extends PortalTest {

    private LoginActivity logIn(String name, String password) {
        LoginActivity activity = open(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_user_name_edittext)).setText(name);
        ((EditText) activity.findViewById(R.id.login_user_password_edittext)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() {
        // A registration id stored before login must reach the portal as the member's GcmId.
        new AppPreference(app).setRegistrationId("token-1");
        logIn("asha", "asha@123");
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        AppPreference pref = new AppPreference(app);
        assertEquals("asha", pref.getUserName());
        assertEquals("Asha Rao", pref.getUserServerName());
        JsonObject session = new JsonObject();
        session.addProperty("LoginName", "asha");
        session.addProperty("SesId", pref.getUserSessionId());
        assertEquals("asha", portal.liveMember(session));
        assertEquals("token-1", portal.member("asha").get("GcmId").getAsString());
        // No log line may contain the password, whatever tag it was logged under.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("asha@123"));
        }
    }

    @Test
    public void emptyFieldsAreRefusedWithFieldErrors() {
        LoginActivity activity = logIn("", "");
        // Both empty fields get their own error at once.
        assertEquals("Enter Login Id", ((TextInputLayout) activity.findViewById(R.id.login_text_layout)).getError().toString());
        assertEquals("Enter Password", ((TextInputLayout) activity.findViewById(R.id.password_text_layout)).getError().toString());
        activity = logIn("asha", "");
        // Filling the name clears its error while the password error stays. No case sends a
        // request to Login.asp.
        assertEquals(null, ((TextInputLayout) activity.findViewById(R.id.login_text_layout)).getError());
        assertEquals("Enter Password", ((TextInputLayout) activity.findViewById(R.id.password_text_layout)).getError().toString());
        assertEquals(0, portal.calls("Login.asp"));
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        LoginActivity activity = logIn("asha", "wrong");
        awaitToast("Invalid login name or password.");
        // A refused login stores no session, and the name field is emptied.
        assertEquals("", new AppPreference(app).getUserSessionId());
        assertEquals("", ((EditText) activity.findViewById(R.id.login_user_name_edittext)).getText().toString());
    }

    private LoginActivity forgot(String name, String pan) {
        return forgot(open(LoginActivity.class), name, pan);
    }

    private LoginActivity forgot(LoginActivity activity, String name, String pan) {
        activity.findViewById(R.id.forgot_password_textview).performClick();
        // The dialog that the forgot link just opened. It must be an AlertDialog that holds both
        // the name and PAN fields.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.email_edittext)).setText(name);
        ((EditText) dialog.findViewById(R.id.login_user_pan_number)).setText(pan);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void forgotPasswordChecksThePan() {
        forgot("asha", "ABCPR1234K");
        awaitToast("Your password has been sent to asha.rao@example.com");
        // The same login name with a PAN that does not match gets the portal's own reason.
        forgot("asha", "ZZZPR0000K");
        awaitToast("Login name and PAN do not match.");

        // A screen that registers only for the forgotten password gets its answer too.
        LoginActivity activity = open(LoginActivity.class);
        // Only the forgot-password listener is registered, to show that its answer does not depend
        // on the login listener.
        LoginManager.getInstance().deregisterLoginListener();
        LoginManager.getInstance().registerForgotPasswordListener(activity);
        forgot(activity, "asha", "ABCPR1234K");
        awaitToast("Your password has been sent to asha.rao@example.com");

        // A network failure shows the login form again.
        portal.down = true;
        activity = forgot("asha", "ABCPR1234K");
        awaitToast("please try later");
        // After the failure the login form is visible again, not left hidden behind the dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
    }
}
