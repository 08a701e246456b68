/*
 * Robolectric tests for the news, notification and training lists, and for the push-message
 * services. The lists must show the portal's items with formatted dates, only the member's own
 * notifications, the portal's reason when there are none, a login redirect when the session is
 * dead and the try-later toast when the portal is down. push hands a data bundle straight to the
 * messaging service and returns the notification it posted. opens then reads which screen that
 * notification's tap starts.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.lannorel.android.FCM.MyFirebaseInstanceIDService;
import com.lannorel.android.FCM.MyFirebaseMessagingService;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.News.NewsActivity;
import com.lannorel.android.Notification.NotificationActivity;
import com.lannorel.android.Training.Training_Activity;
import com.lannorel.android.Utils.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import portal.PortalServer;

public class NoticeTest extends PortalTest {

    /**
     * The order matters: the redirects in the data-message test map by index onto these screens.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(NewsActivity.class, NotificationActivity.class, Training_Activity.class);

    /** Opens the screen and answers the text of its list's rows once the portal has answered. */
    private String rows(Class<? extends Activity> screen, int listId) {
        // Opens the screen, waits for its list adapter and lays out the rows, then returns their
        // text line by line.
        ListView list = open(screen).findViewById(listId);
        await(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        return shown(list);
    }

    @Test
    public void newsListsTheItemsWithTheirDates() {
        login("asha");
        String rows = rows(NewsActivity.class, R.id.news_list);
        // Each row is title, text and a date shown as weekday, day, month and year.
        assertTrue(rows, rows.contains("Annual meet 2026\nAll members are invited to the annual meet in Pune.\nSun 15 Mar 2026\n"));
        assertTrue(rows, rows.contains("New wellness range\nSix new wellness products join the catalogue next month.\nMon 02 Feb 2026\n"));
    }

    @Test
    public void notificationsListTheMembersOwnOnly() {
        login("asha");
        String rows = rows(NotificationActivity.class, R.id.notification_list);
        assertTrue(rows, rows.contains("Payout credited\nYour February payout has been credited.\nSun 01 Mar 2026\n"));
        assertTrue(rows, rows.contains("Profile updated\nYour bank details were updated.\nTue 20 Jan 2026\n"));
        // The Welcome notification is not asha's, so her list must not contain it.
        assertFalse(rows, rows.contains("Welcome"));
    }

    @Test
    public void aMemberWithoutNotificationsSeesThePortalsReason() {
        login("meena");
        Activity screen = open(NotificationActivity.class);
        // Meena has no notifications. The portal's reason is shown and the screen finishes instead
        // of showing an empty list.
        awaitToast("No records found.");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trainingListsTheSessionsWithPlaceDateAndTime() {
        login("asha");
        String rows = rows(Training_Activity.class, R.id.training_list);
        // Training rows add the place and a 12-hour time with AM or PM.
        assertTrue(rows, rows.contains("Product training\nMumbai, Andheri hall\nFri 10 Apr 2026 10:00 AM\n"));
        assertTrue(rows, rows.contains("Leadership seminar\nBengaluru, Town centre\nFri 22 May 2026 03:30 PM\n"));
    }

    @Test
    public void aDeadSessionRedirectsToLogin() {
        // The session ends once for all three screens, and each one must redirect on its first
        // request.
        portal.endSession(login("asha"));
        for (Class<? extends Activity> screen : SCREENS) {
            Activity opened = open(screen);
            assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
            assertTrue(opened.isFinishing());
        }
    }

    @Test
    public void aPortalFailureAsksToTryLater() {
        login("asha");
        portal.down = true;
        for (Class<? extends Activity> screen : SCREENS) {
            Activity opened = open(screen);
            awaitToast("please try later");
            assertTrue(opened.isFinishing());
        }
    }

    private Notification push(String redirect, String imageSent, String image) {
        Bundle data = new Bundle();
        data.putString("title", "Seminar on Sunday");
        data.putString("body", "Seats are limited, book now.");
        data.putString("redirect", redirect);
        data.putString("imagesent", imageSent);
        data.putString("image", image);
        // Calls onMessageReceived directly on a created service, so no Firebase delivery is
        // involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        // Reads the notification posted under id 0, so the service is expected to post every
        // message under that id.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Seminar on Sunday", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Seats are limited, book now.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    private static String opens(Notification n) {
        // The class of the activity named in the intent saved in the tap's PendingIntent.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensTheNamedScreen() {
        String[] redirects = {"newsevents", "notification", "training"};
        for (int i = 0; i < redirects.length; i++) {
            // newsevents opens News, notification opens Notification and training opens Training,
            // matching SCREENS by index.
            assertEquals(SCREENS.get(i).getName(), opens(push(redirects[i], "no", null)));
        }
        // A message without the image flag or a redirect still shows.
        push(null, null, null);
        push(null, "yes", PortalServer.image("placeholder.png"));
    }

    @Test
    public void aMessageWithAnImageShowsTheDownloadedPicture() {
        // With the image flag set, the service downloads the image from the portal before posting.
        Notification n = push("notification", "yes", PortalServer.image("placeholder.png"));
        assertEquals(NotificationActivity.class.getName(), opens(n));
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        // The picture must be 64 pixels wide, which is the width the test expects of the served
        // placeholder.
        assertEquals(64, picture.getWidth());
    }

    @Test
    public void aTokenRefreshStoresWhatFirebaseAnswersAsTheRegistrationId() {
        AppPreference pref = new AppPreference(app);
        // An old token is stored first, so a refresh that left the stored id untouched would fail
        // the assertion.
        pref.setRegistrationId("old-token");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // Without Google Play services Firebase answers no token (null), which clears the stored id.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token == null ? "" : token, pref.getRegistrationId());
    }
}
