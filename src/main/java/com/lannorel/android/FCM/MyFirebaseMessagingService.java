/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads body,
 * title, image, imagesent and redirect from the data map and stores redirect in a field. It then
 * picks the plain or big-picture builder, and that builder maps redirect to the activity opened on
 * tap. The big-picture path first downloads the image on the calling thread. Both paths post with
 * notification id 0, so each new message replaces the one shown before it.
 */
package com.lannorel.android.FCM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lannorel.android.News.NewsActivity;
import com.lannorel.android.Notification.NotificationActivity;
import com.lannorel.android.R;
import com.lannorel.android.Training.Training_Activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Shared with the send methods, which set it only for a known redirect value;
     * onMessageReceived clears it first so one message's tap target cannot leak into the next.
     */
    PendingIntent pendingIntent;
    public Intent intent;
    /**
     * Must be assigned before either send method runs, because both read it to choose the tap
     * target.
     */
    private String redirect;
    private Bitmap bitmap;
    private RemoteViews contentView;
        private Notification notification;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Every key is read from the data payload, so a missing key yields null rather than an
        // exception.
        String body = remoteMessage.getData().get("body");
        String title = remoteMessage.getData().get("title");
        String image = remoteMessage.getData().get("image");
        String imageSent = remoteMessage.getData().get("imagesent");
        redirect = remoteMessage.getData().get("redirect");
        Log.d("imagesent1", "onMessageReceived: "+remoteMessage.getData().get("imagesent"));
        Log.d("bodyy1", "onMessageReceived: "+remoteMessage.getData().get("body"));
        Log.d("title1", "onMessageReceived: "+remoteMessage.getData().get("title"));

        // Only the exact lowercase "yes" downloads an image; any other value, or none, shows the
        // plain notification. Each message builds its own tap intent.
        pendingIntent = null;
        if ("yes".equals(imageSent)) {
            // An image download that fails returns null, and that null is passed on as the big
            // picture.
            bitmap = getimagefromUrl(image);
            sendNotification(body, title, bitmap);
        } else {
            sendSimpleNotification(body, title);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendSimpleNotification(String body, String title) {

        // Only these three values build a tap intent; any other value, or none, leaves it null.
        if ("notification".equals(redirect)) {
            intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The same request code 0 is used for all three targets, and FLAG_ONE_SHOT lets the
            // PendingIntent fire only once.
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

        } else if ("newsevents".equals(redirect)) {
            intent = new Intent(this, NewsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        } else if ("training".equals(redirect)) {
            intent = new Intent(this, Training_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The large icon is decoded from a bundled drawable on each notification, independent of
        // any payload image.
        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ntel_logo_whtbg_rndrct_96x96);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ntel_tr_small_icon24x24)
                .setLargeIcon(largeIcon)
                .setColor(getResources().getColor(R.color.transperent))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(getResources().getColor(R.color.red_color_primary))
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();
        // The defaults flags are OR-ed onto the built notification, adding system vibration and
        // sound on top of the explicit sound URI.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        // The fixed id 0 is shared with sendNotification, so a plain and a picture notification
        // also replace each other.
        notificationManager.notify(0, notification /* ID of notification */);
    }

    /**
     * Create and show a notification containing the received FCM message with a big picture.
     */
    private void sendNotification(String body, String title, Bitmap image) {

        // This redirect mapping repeats the one in sendSimpleNotification, so a new target has to
        // be added in both places.
        if ("notification".equals(redirect)) {
            intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

        } else if ("newsevents".equals(redirect)) {
            intent = new Intent(this, NewsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        } else if ("training".equals(redirect)) {
            intent = new Intent(this, Training_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ntel_logo_whtbg_rndrct_96x96);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ntel_tr_small_icon24x24)
                .setLargeIcon(largeIcon)
                .setColor(getResources().getColor(R.color.transperent))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
                        .setSummaryText(body))

                .setSound(defaultSoundUri)
                .setColor(getResources().getColor(R.color.red_color_primary))

                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();

        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notificationManager.notify(0, notification /* ID of notification */);
    }

    /*
     *To get a Bitmap image from the URL received
     * */


    private Bitmap getimagefromUrl(String url) {

        HttpURLConnection con = null;
        try {
            // MalformedURLException is a subclass of IOException, so a bad or unparsable URL also
            // ends in the catch block and returns null.
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setDoInput(true);
            con.connect();
            try (InputStream in = con.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image.
                // Try-with-resources closes the stream before finally disconnects the connection.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /*
     *To get a icon file from drawable
     * */
    private int getNotificationIcon() {
        // Both branches return the same drawable, so the result does not depend on SDK level.
        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= android.os.Build.VERSION_CODES.M) {
            return R.drawable.ntel_logo_whtbg_rndrct_48x48;
        } else {
            return R.drawable.ntel_logo_whtbg_rndrct_48x48;
        }
    }


}
