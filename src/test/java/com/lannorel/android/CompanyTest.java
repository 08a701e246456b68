/*
 * Robolectric tests cover the company screens: profile, product showcase with images, FAQs,
 * franchisee shops by state, contact and full maps, and feedback. Expected values are read from
 * the portal's "company" seed, so they follow the server's data. The tests also check what happens
 * on a missing reason code, a reply that arrives after the screen is destroyed, an unknown session
 * id and a portal that is down. The helpers rows and markers wait for a list to be filled or take
 * a map fragment's markers before the tests assert on them.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannorel.android.CompanyProfile.Company_Profile_Activity;
import com.lannorel.android.Contact.Contact_us_Activity;
import com.lannorel.android.Contact.MapActivity;
import com.lannorel.android.FAQs.FAQActivity;
import com.lannorel.android.Feedback.FeedbackActivity;
import com.lannorel.android.Franchisees.FranchiseesActivity;
import com.lannorel.android.Franchisees.ShopDtls;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.ProductShowcase.ProductShowcaseActivity;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.N_TelController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import portal.PortalServer;

public class CompanyTest extends PortalTest {

    /**
     * The position at which both map screens must place their single marker.
     */
    private static final LatLng OFFICE = new LatLng(18.50737861621, 73.82921263575);

    /**
     * The seed is read again on every call. After the feedback is posted, the queries array
     * therefore shows what the server stored.
     */
    private JsonArray seed(String key) {
        return portal.seed("company").getAsJsonArray(key);
    }

    /** The list's rows, laid out, once the server's answer has filled it. */
    private ListView rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        await(() -> list.getAdapter() != null);
        // Lays out the rows so that getChildAt and shown can see each one.
        shadowOf(list).populateItems();
        return list;
    }

    private static List<Marker> markers(Activity screen, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        return map[0].getMarkers();
    }

    @Test
    public void companyProfileShowsTheServersText() {
        login("asha");
        Company_Profile_Activity screen = open(Company_Profile_Activity.class);
        String text = portal.seed("company").get("profile").getAsString();
        await(() -> shown(screen).contains(text));
    }

    @Test
    public void companyProfileWithoutReasonCodeSaysTryLaterAndALateReplyReachesNoScreen() {
        login("asha");
        // An empty JSON object carries no reason code. The screen must treat it as a failure, show
        // the try-later toast and finish.
        portal.on("Profile.asp", body -> new JsonObject());
        Company_Profile_Activity screen = open(Company_Profile_Activity.class);
        awaitToast("please try later!!");
        assertTrue(screen.isFinishing());

        // The screen is gone before the portal's failure reaches the app: nothing shows it.
        CompletableFuture<Void> gone = new CompletableFuture<Void>().completeOnTimeout(null, 15, TimeUnit.SECONDS);
        // The handler blocks until gone completes, or until 15 seconds pass, and only then replies
        // with reason 3. The reply is therefore still pending while the screen is built and
        // destroyed.
        portal.on("Profile.asp", body -> gone.thenApply(v -> PortalServer.reply(3, "Profile unavailable.")).join());
        boolean[] finished = {false};
        // Sets the flag once the queue has finished the request, which is how the test knows the
        // late reply has been delivered to the app.
        RequestQueue.RequestFinishedListener<Object> listener = request -> finished[0] = true;
        N_TelController.getInstance().getRequestQueue().addRequestFinishedListener(listener);
        // Builds and destroys a second profile screen while its request is still held by the
        // handler.
        Robolectric.buildActivity(Company_Profile_Activity.class).setup().destroy();
        // Releases the held reply only after the screen is destroyed.
        gone.complete(null);
        await(() -> finished[0]);
        // The listener is removed because the queue is the application's shared one, used by every
        // later request.
        N_TelController.getInstance().getRequestQueue().removeRequestFinishedListener(listener);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showcaseListsEachProductWithItsImage() throws Exception {
        login("asha");
        ListView list = rows(open(ProductShowcaseActivity.class), R.id.showcase_list);
        assertEquals(seed("showcase").size(), list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            JsonObject product = seed("showcase").get(i).getAsJsonObject();
            // getChildAt(i) finds a row only because rows() laid all of them out.
            assertTrue(shown(list.getChildAt(i)).contains(product.get("ProductName").getAsString()));
            NetworkImageView image = list.getChildAt(i).findViewById(R.id.showcase_image);
            // ImageLoader hands out its answers on a 100 ms timer of the main looper.
            await(() -> {
                // Each pass of await advances the main looper by 100 ms, which lets ImageLoader's
                // batched delivery reach the view.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return image.getDrawable() instanceof BitmapDrawable;
            });
            BufferedImage served = ImageIO.read(getClass().getResourceAsStream(
                    "/portal/img/" + product.get("ProductImage").getAsString()));
            // Compares the first pixel of the resource named by ProductImage with the first pixel
            // of the shown bitmap. This proves the row displays its own product's image.
            assertEquals(served.getRGB(0, 0), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void faqsListQuestionsWithTheirAnswers() {
        login("asha");
        ListView list = rows(open(FAQActivity.class), R.id.faq_list);
        assertEquals(seed("faqs").size(), list.getCount());
        String shown = shown(list);
        for (JsonElement faq : seed("faqs")) {
            // The answer must follow its question on the next line of the same row.
            assertTrue(shown.contains(faq.getAsJsonObject().get("Question").getAsString() + "\n"
                    + faq.getAsJsonObject().get("Answer").getAsString()));
        }
    }

    @Test
    public void franchiseesShowTheShopsOfTheChosenState() {
        login("asha");
        FranchiseesActivity screen = open(FranchiseesActivity.class);
        Spinner states = screen.findViewById(R.id.franchisee_state_spinner);
        await(() -> states.getAdapter() != null);
        // Index 1 selects the second state in the spinner.
        int chosen = 1;
        String state = (String) states.getAdapter().getItem(chosen);
        states.setSelection(chosen);
        ListView list = screen.findViewById(R.id.franchisee_list);
        // Waits until the first row belongs to the chosen state. The list can already hold another
        // state's shops from the first selection before the new answer arrives.
        await(() -> list.getAdapter() != null && list.getCount() > 0
                && ((ShopDtls) list.getAdapter().getItem(0)).getState().equals(state));
        shadowOf(list).populateItems();
        int count = 0;
        for (JsonElement e : seed("shops")) {
            JsonObject shop = e.getAsJsonObject();
            boolean inState = shop.get("State").getAsString().equals(state);
            count += inState ? 1 : 0;
            String row = shop.get("ShopName").getAsString() + "\n" + shop.get("Address").getAsString() + "\n"
                    + shop.get("PhoneNo").getAsString();
            // A shop's row must appear exactly when the shop belongs to the chosen state. The
            // final count check then rules out extra rows.
            assertEquals(inState, shown(list).contains(row));
        }
        assertEquals(count, list.getCount());
    }

    @Test
    public void contactMapHasTheOfficeMarkerAndATapOpensTheFullMap() {
        // No login is done here, so the contact screen must work without a session.
        Contact_us_Activity screen = open(Contact_us_Activity.class);
        List<Marker> markers = markers(screen, R.id.map);
        assertEquals(1, markers.size());
        assertEquals(OFFICE, markers.get(0).getPosition());
        // A tap on the small map's view starts the full-map screen.
        screen.getFragmentManager().findFragmentById(R.id.map).getView().performClick();
        assertEquals(MapActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void fullMapShowsTheOfficeMarker() {
        MapActivity screen = open(MapActivity.class);
        List<Marker> markers = markers(screen, R.id.full_map);
        assertEquals(1, markers.size());
        assertEquals(OFFICE, markers.get(0).getPosition());
        assertEquals("Acme Trading Corp.", markers.get(0).getTitle());
    }

    @Test
    public void feedbackReachesTheServersStore() {
        login("asha");
        FeedbackActivity screen = open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.feedback_editText)).setText("Please open a shop in Nashik.");
        screen.findViewById(R.id.post_feedback_button).performClick();
        // The screen finishes once the post succeeds. Only then does the test read the server's
        // store.
        await(screen::isFinishing);
        JsonArray queries = seed("queries");
        assertEquals(1, queries.size());
        assertEquals("asha", queries.get(0).getAsJsonObject().get("LoginName").getAsString());
        assertEquals("Please open a shop in Nashik.", queries.get(0).getAsJsonObject().get("NewQuery").getAsString());
    }

    @Test
    public void emptyFeedbackSendsNothing() {
        login("asha");
        FeedbackActivity screen = open(FeedbackActivity.class);
        screen.findViewById(R.id.post_feedback_button).performClick();
        awaitToast("Please enter the data.");
        // The blank text is caught on the device, and NewQueryInsert.asp is never called.
        assertEquals(0, portal.calls("NewQueryInsert.asp"));
        assertEquals(0, seed("queries").size());
    }

    @Test
    public void deadSessionRedirectsToLogin() {
        login("asha");
        // Replaces the stored session id with one the portal does not know. The FAQ request then
        // fails as a dead session.
        new AppPreference(app).setUserSessionId("expired");
        FAQActivity screen = open(FAQActivity.class);
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void networkFailureShowsItsMessage() {
        login("asha");
        portal.down = true;
        ProductShowcaseActivity screen = open(ProductShowcaseActivity.class);
        awaitToast("please try later");
        assertTrue(screen.isFinishing());
    }
}
