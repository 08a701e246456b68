/*
 * Walks the product gallery from category to subcategory to product list to detail, and checks the
 * detail screen's texts, language switch, image and error paths against the portal's seed data.
 * The helper for tapping the first row waits for a list, checks its title and what it shows, taps
 * row 0 and returns the intent that follows, which opens the next screen. The detail helper opens
 * the detail screen directly with a product number and no listener behind it. Seed texts are keyed
 * by the same language names that the detail screen's spinner lists.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.JsonObject;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.Product.ProductCatActivity;
import com.lannorel.android.Product.ProductDetailActivity;
import com.lannorel.android.Product.ProductListActivity;
import com.lannorel.android.Product.ProductManager;
import com.lannorel.android.Product.ProductSubCatActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import portal.PortalServer;

public class ProductTest extends PortalTest {

    /** The seed's text of product 101 in one language. */
    private JsonObject text(String language) {
        // Takes the first product in the seed array and its text object for one language, which
        // holds keys such as ProdName, Introduction, Contents1, Benefits and Dosage.
        return portal.seed("products").getAsJsonArray("products").get(0).getAsJsonObject()
                .getAsJsonObject("text").getAsJsonObject(language);
    }

    /** Waits for the screen's list, checks what it shows and taps row 0; answers the next intent. */
    private Intent tapFirstRow(Activity screen, int listId, String title, String shows, String hides) {
        ListView list = screen.findViewById(listId);
        await(() -> list.getAdapter() != null);
        // Lays out the rows so shown can read them, since a list with an adapter has no row views
        // until laid out.
        shadowOf(list).populateItems();
        assertEquals(title, textOf(screen, R.id.App_Title));
        String text = shown(screen);
        assertTrue(text, text.contains(shows));
        assertFalse(text, text.contains(hides));
        // Passes a null view with position 0 and id 0, so the screen's item click works from the
        // position alone.
        list.performItemClick(null, 0, 0);
        return awaitStarted();
    }

    private ProductDetailActivity detail(String product) {
        // No gallery screen lies beneath, as when the app comes back on the detail after a restart.
        ProductManager.getInstance().deregisterProductCatListener();
        Intent intent = new Intent(app, ProductDetailActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("productname", "Amla Tonic");
        return open(ProductDetailActivity.class, intent);
    }

    private static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void walkFromCategoryToProductDetail() {
        login("asha");
        Intent next = tapFirstRow(open(ProductCatActivity.class), R.id.product_cat_listview,
                "Product Gallery", "Health Care\nPersonal Care", "Herbal");
        // The first category carries serial number 1 on to the subcategory screen.
        assertEquals("1", next.getStringExtra("CatSrNo"));
        next = tapFirstRow(open(ProductSubCatActivity.class, next), R.id.product_subcat_listview,
                "Health Care", "Herbal Tonics\nHerbal Powders", "Skin Care");
        next = tapFirstRow(open(ProductListActivity.class, next), R.id.product_list_listview,
                "Herbal Tonics", "Amla Tonic\n450.00\nTulsi Drops\n180.00", "Triphala");
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("product"));

        ProductDetailActivity detail = open(ProductDetailActivity.class, next);
        // The product layout becomes visible only once the detail data has arrived.
        await(() -> detail.findViewById(R.id.prodlayout).getVisibility() == View.VISIBLE);
        JsonObject en = text("english");
        String text = shown(detail);
        for (String s : new String[]{"Amla Tonic", "450.00", "500 ml", en.get("Introduction").getAsString(),
                en.get("Contents1").getAsString(), en.get("Benefits").getAsString(), en.get("Dosage").getAsString()}) {
            // Each expected text must end at a newline, so it matches a whole view's text rather
            // than part of a longer one.
            assertTrue(s, text.contains(s + "\n"));
        }
        Spinner languages = detail.findViewById(R.id.lang_spinner);
        // The spinner lists three languages, and the one at index 2 is the third key in the seed's
        // text object.
        assertEquals(3, languages.getAdapter().getCount());
        assertEquals("tamil", languages.getAdapter().getItem(2));
        NetworkImageView image = detail.findViewById(R.id.prod_image);
        // The image view keeps its URL in a private field, read by reflection, which must equal
        // the portal's URL for the placeholder.
        assertEquals(PortalServer.image("placeholder.png"), ReflectionHelpers.getField(image, "mUrl"));
        // The layout pass that starts the load, and ImageLoader's batched answer, wait for the clock.
        await(() -> {
            // Moves the looper clock on by 100 ms each round so delayed layout and load messages
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
    }

    @Test
    public void goShowsTheChosenLanguageInItsFont() {
        login("asha");
        ProductDetailActivity detail = detail("101");
        TextView intro = detail.findViewById(R.id.product_introduction);
        await(() -> intro.getText().length() > 0);
        Spinner languages = detail.findViewById(R.id.lang_spinner);
        // Index 0 is the language the screen loads first, so only indexes 1 and 2 are switched to.
        for (int i : new int[]{1, 2}) {
            String language = (String) languages.getAdapter().getItem(i);
            JsonObject t = text(language);
            languages.setSelection(i);
            detail.findViewById(R.id.lang_go_btn).performClick();
            await(() -> textOf(detail, R.id.product_Name).equals(t.get("ProdName").getAsString()));
            assertEquals(t.get("Introduction").getAsString(), intro.getText().toString());
            assertEquals(t.get("Contents1").getAsString(), textOf(detail, R.id.product_contents));
            assertEquals(t.get("Benefits").getAsString(), textOf(detail, R.id.product_benefits));
            assertEquals(t.get("Dosage").getAsString(), textOf(detail, R.id.productd_dosage));
            // The activity holds one Typeface field named after each language, and the
            // introduction must use that very object.
            assertSame(ReflectionHelpers.getField(detail, language), intro.getTypeface());
        }
        // One request for the first load plus one for each of the two Go taps.
        assertEquals(3, portal.calls("ProductDisplay.asp"));
    }

    @Test
    public void unknownProductShowsTheServersReason() {
        login("asha");
        detail("999");
        // The server's reason for an unknown product number is shown as the toast.
        awaitToast("No product with number 999.");
    }

    @Test
    public void deadSessionOnEveryScreenRedirectsToLogin() {
        login("asha");
        // Dropping the portal's sessions leaves the stored SesId pointing at none.
        portal.reset(); // the stored session is no longer live
        for (Class<? extends Activity> screen : new Class[]{ProductCatActivity.class,
                ProductSubCatActivity.class, ProductListActivity.class, ProductDetailActivity.class}) {
            open(screen);
            // Each screen sends its own request and, on the dead session, starts the login screen;
            // the message names the screen that failed.
            assertEquals(screen.getName(), LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        }
    }

    @Test
    public void networkFailureClosesTheScreen() {
        login("asha");
        portal.down = true;
        Activity gallery = open(ProductCatActivity.class);
        awaitToast("please try later");
        // A failed request shows the toast and closes the gallery.
        assertTrue(gallery.isFinishing());
    }
}
