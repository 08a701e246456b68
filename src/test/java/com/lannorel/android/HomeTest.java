/*
 * Robolectric tests for the home screen. Every tile and its matching drawer row must start the
 * same screen. Log out must clear the stored user and end the session on the portal. Rate-the-app
 * must open the store page. SCREENS ties each tile id to a drawer position and a target activity,
 * and one test walks through all its entries.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannorel.android.CompanyProfile.Company_Profile_Activity;
import com.lannorel.android.Contact.Contact_us_Activity;
import com.lannorel.android.FAQs.FAQActivity;
import com.lannorel.android.Feedback.FeedbackActivity;
import com.lannorel.android.Franchisees.FranchiseesActivity;
import com.lannorel.android.Genology.GenologyActivity;
import com.lannorel.android.MyDirects.MyDirectActivity;
import com.lannorel.android.News.NewsActivity;
import com.lannorel.android.Notification.NotificationActivity;
import com.lannorel.android.PaymentStatement.PayStatementActivity;
import com.lannorel.android.PaymentSummary.PaymentSumActivity;
import com.lannorel.android.Product.ProductCatActivity;
import com.lannorel.android.ProductShowcase.ProductShowcaseActivity;
import com.lannorel.android.Registration.RegistrationActivity;
import com.lannorel.android.RepGenealogy.RepGenealogyActivity;
import com.lannorel.android.Repurchase.RepurchaseActivity;
import com.lannorel.android.Sales.SalesActivity;
import com.lannorel.android.Training.Training_Activity;
import com.lannorel.android.UpdateProfile.UpdateProfileActivity;
import com.lannorel.android.Utils.AppPreference;

import org.junit.Test;

public class HomeTest extends PortalTest {

    /** Tile id, drawer row and the screen both open. */
    private static final Object[][] SCREENS = {
            {R.id.img_company_profile, 1, Company_Profile_Activity.class},
            {R.id.img_product_gallery, 2, ProductCatActivity.class},
            {R.id.img_product_showcase, 3, ProductShowcaseActivity.class},
            {R.id.img_faqs, 4, FAQActivity.class},
            {R.id.img_franchisees, 5, FranchiseesActivity.class},
            {R.id.img_contact_us, 6, Contact_us_Activity.class},
            {R.id.img_feedback, 7, FeedbackActivity.class},
            {R.id.img_update_profile, 9, UpdateProfileActivity.class},
            {R.id.img_registrations, 10, RegistrationActivity.class},
            {R.id.img_genealogy, 11, GenologyActivity.class},
            {R.id.img_mydirects, 12, MyDirectActivity.class},
            {R.id.img_rep_genealogy, 13, RepGenealogyActivity.class},
            {R.id.img_a_b_sales, 15, SalesActivity.class},
            {R.id.img_repurchase, 16, RepurchaseActivity.class},
            {R.id.img_paysummary, 17, PaymentSumActivity.class},
            {R.id.img_paystatement, 18, PayStatementActivity.class},
            {R.id.img_newsevents, 20, NewsActivity.class},
            {R.id.img_notifications, 21, NotificationActivity.class},
            {R.id.img_training_seminar, 22, Training_Activity.class},
    };

    @Test
    public void tilesAndDrawerRowsOpenEachScreen() {
        login("asha");
        MainActivity home = open(MainActivity.class);
        // The header shows the name the server returned at login, not the login name.
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.emailTextView)).getText().toString());
        ListView drawer = home.findViewById(R.id.left_drawer_list);
        for (Object[] screen : SCREENS) {
            String name = ((Class<?>) screen[2]).getName();
            home.findViewById((Integer) screen[0]).performClick();
            // getNextStartedActivity removes the intent it returns. The drawer's assertion below
            // therefore sees only the intent from the drawer click.
            assertEquals(name, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            int row = (Integer) screen[1];
            // Passes null for the view, with the row as both position and id. This is enough for a
            // click handler that reads only position or id.
            drawer.performItemClick(null, row, row);
            assertEquals(name, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutEndsTheSessionOnTheServer() {
        String sesId = login("asha");
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.img_exit).performClick();
        await(home::isFinishing);
        // An empty user name is what logged-out looks like in the stored preferences.
        assertEquals("", new AppPreference(app).getUserName());
        JsonObject session = new JsonObject();
        session.addProperty("LoginName", "asha");
        session.addProperty("SesId", sesId);
        // liveMember returns null for the old session id, so log out reached the portal and ended
        // the session there.
        assertEquals(null, portal.liveMember(session));
    }

    @Test
    public void rateTheAppOpensTheStorePage() {
        login("asha");
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.img_rate_the_app).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store intent is a VIEW of a market URI that carries the app's package id.
        assertEquals("market://details?id=com.lannorel.android", market.getDataString());
    }
}
