package com.lannorel.android.Notification;

/**
 * Notification_Manager picks one of these per reply, by ReasonCode or transport failure.
 */
public interface NotificationResponseListener {

    void onNotificationResponseReceived();
    void onNotificationResponseFailed();
    void onSessionOutResponseReceived();
    void onNotificationErrorresponse();
}
