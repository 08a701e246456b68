/*
 * Tests the profile edit screen, member registration and the error paths both share, against the
 * portal's stored profiles and members. Opening the profile waits on the screen's loader view;
 * image picks are answered by taking the started request and handing back a result as the gallery
 * or camera would. The registration helper fills every form field and submits without waiting, so
 * each test then waits for a toast or the next screen, or checks field errors at once. Edits and
 * new members are checked in the portal's data and again through the screens that read it back.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannorel.android.Genology.GenologyActivity;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.MyDirects.MyDirectActivity;
import com.lannorel.android.Registration.RegistrationActivity;
import com.lannorel.android.UpdateProfile.ProfileManager;
import com.lannorel.android.UpdateProfile.UpdateProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

public class ProfileTest extends PortalTest {

    private static String text(Activity a, int id) {
        // Casts to EditText, whose getError is what later checks read.
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String chosen(Activity a, int id) {
        // Reads the spinner's selected item through toString, so the adapter's items must print as
        // their shown text.
        return ((Spinner) a.findViewById(id)).getSelectedItem().toString();
    }

    private UpdateProfileActivity openProfile() {
        UpdateProfileActivity a = open(UpdateProfileActivity.class);
        // Returns once the view with id updateLoader is visible; the field checks that follow rely
        // on this point.
        await(() -> a.findViewById(R.id.updateLoader).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Taps the button and answers the result the gallery or camera gives back. */
    private void pick(Activity a, int button, Intent result) {
        a.findViewById(button).performClick();
        // Takes the intent the tap started for a result, so the button must start exactly one such
        // request.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the given data to the screen's result handling, as if the picker
        // had answered.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result);
    }

    @Test
    public void formShowsTheStoredProfile() {
        login("asha");
        UpdateProfileActivity a = openProfile();
        assertEquals("Edit/Update Profile", ((TextView) a.findViewById(R.id.App_Title)).getText().toString());
        assertEquals("asha", text(a, R.id.login));
        assertEquals("Asha Rao", text(a, R.id.FullName));
        assertEquals("14/07/1982", text(a, R.id.Dob));
        assertEquals("Yes", text(a, R.id.KYCDone));
        assertEquals("Maharashtra", chosen(a, R.id.state_spinner));
        assertEquals("Husband", chosen(a, R.id.nominee_relation_type_spinner));
        assertEquals("State Bank of India", chosen(a, R.id.bank_spinner));
        assertEquals("Savings", chosen(a, R.id.AcType));
    }

    @Test
    public void editWithPickedImagesIsStoredAndShownOnNextLoad() throws Exception {
        login("asha");
        UpdateProfileActivity a = openProfile();
        ((EditText) a.findViewById(R.id.Dob)).setText("");
        // An empty date of birth is refused on the device, so no Edited.asp request goes out.
        a.findViewById(R.id.update_button).performClick();
        awaitToast("Please enter date of birth.");
        assertEquals(0, portal.calls("Edited.asp"));
        // The edit's answer reaches the edit listener registered alone.
        ProfileManager.getInstance().deregisterProfileListener();
        ((EditText) a.findViewById(R.id.city)).setText("Mumbai");
        a.findViewById(R.id.dob_calender_image).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so month 0 is the first month and the field later reads 05/01
        // as day/month.
        picker.updateDate(1983, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callback the positive button posted, which writes the picked date into the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
        File photo = new File(app.getCacheDir(), "photo.png");
        // The placeholder PNG from the test resources is copied into the cache directory so a file
        // Uri can serve as the gallery's answer.
        try (InputStream in = getClass().getResourceAsStream("/portal/img/placeholder.png")) {
            Files.copy(in, photo.toPath());
        }
        pick(a, R.id.upload_pic_button, new Intent().setData(Uri.fromFile(photo)));
        // The camera's answer carries an 8 by 8 bitmap in the data extra instead of a Uri.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(a, R.id.get_pan_card, shot);
        a.findViewById(R.id.update_button).performClick();
        awaitToast("Your profile has been updated.");
        assertTrue(a.isFinishing());

        JsonObject stored = portal.seed("profiles").getAsJsonObject("asha");
        // The stored image is MIME Base64; bytes 1 to 3 of any PNG file spell PNG after its first
        // signature byte.
        byte[] png = Base64.getMimeDecoder().decode(stored.get("ProfileImage").getAsString());
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        assertFalse(stored.get("PanImage").getAsString().isEmpty());
        // No cheque image was picked, so the profile gets no ChequeImage key.
        assertNull(stored.get("ChequeImage"));
        a = openProfile();
        assertEquals("Mumbai", text(a, R.id.city));
        // The date picked in the dialog is what the next load shows.
        assertEquals("05/01/1983", text(a, R.id.Dob));
    }

    @Test
    public void deadSessionRedirectsToLoginAndAFailedSendSaysTryLater() {
        String sesId = login("asha");
        portal.endSession(sesId);
        open(UpdateProfileActivity.class);
        // Opening the profile with the ended session leads to the login screen.
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        register("kavya", "kavya.nair@example.com");
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Registering under a dead session also leads to login, and the portal gains no such
        // member.
        assertEquals(null, portal.member("kavya"));

        // A fresh login opens a new live session before the portal is taken down.
        login("asha");
        portal.down = true;
        register("kavya", "kavya.nair@example.com");
        awaitToast("please try later");
    }

    private RegistrationActivity register(String login, String email) {
        RegistrationActivity a = open(RegistrationActivity.class);
        ((EditText) a.findViewById(R.id.reg_login)).setText(login);
        ((EditText) a.findViewById(R.id.reg_password)).setText("kavya@123");
        ((EditText) a.findViewById(R.id.reg_FullName)).setText("Kavya Nair");
        ((EditText) a.findViewById(R.id.reg_Dob)).setText("21/03/1995");
        ((EditText) a.findViewById(R.id.reg_Email)).setText(email);
        ((EditText) a.findViewById(R.id.reg_MobNo)).setText("9800000009");
        ((EditText) a.findViewById(R.id.reg_PAN)).setText("EFGPN5678P");
        // Submits at once; errors on the fields are set synchronously, while the portal's answer
        // arrives later on the main looper.
        a.findViewById(R.id.register_button).performClick();
        return a;
    }

    @Test
    public void registrationAddsAMemberWhoCanLogIn() {
        login("asha");
        RegistrationActivity a = register("kavya", "kavya.nair@example.com");
        awaitToast("Welcome Kavya Nair, your login name is kavya.");
        assertTrue(a.isFinishing());
        // The new member's sponsor is the member logged in when the form was sent.
        assertEquals("asha", portal.member("kavya").get("Sponsor").getAsString());
        ListView directs = open(MyDirectActivity.class).findViewById(R.id.my_directs_list);
        await(() -> directs.getAdapter() != null);
        shadowOf(directs).populateItems();
        // The join date is the day of registration, formatted month/day/year in the US locale as
        // the list shows it.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        // The new member appears last, with the next free member code, LN1006.
        assertEquals("Vikram Shah\nLN1002\nJoined 03/15/2015\nMeena Iyer\nLN1003\nJoined 04/02/2015\n"
                + "Kavya Nair\nLN1006\nJoined " + today + "\n", shown(directs));
        login("kavya");
        TextView code = open(GenologyActivity.class).findViewById(R.id.genology_code);
        // Logging in as the new member shows that code on the genealogy screen.
        await(() -> "LN1006".equals(code.getText().toString()));
        register("kavya", "kavya.nair@example.com");
        // A taken login name is refused with the server's reason, and the stored password keeps
        // its first value.
        awaitToast("The login name kavya is already taken.");
        assertEquals("kavya@123", portal.member("kavya").get("Pwd").getAsString());
    }

    @Test
    public void emptyFieldsAndBadEmailAreRefusedBeforeSending() {
        login("asha");
        RegistrationActivity a = register("", "kavya.nair@example.com");
        // An empty login name gets the Required error on its field.
        assertEquals("Required", ((EditText) a.findViewById(R.id.reg_login)).getError().toString());
        a = register("kavya", "kavya.nair@");
        // Each call opens a new screen, so the login field here has no error, and only the e-mail
        // field is refused.
        assertNull(((EditText) a.findViewById(R.id.reg_login)).getError());
        assertEquals("Enter a valid e-mail", ((EditText) a.findViewById(R.id.reg_Email)).getError().toString());
        // Neither refused form reached the portal's registration endpoint.
        assertEquals(0, portal.calls("JoinNowInsert.asp"));
    }
}
