/*
 * Holds the notification reply that Gson builds: a numeric ReasonCode that Notification_Manager
 * branches on, a Reason text, and the array of NotificationDtls rows. Gson fills the private
 * fields by name through reflection, so the accessors serve only code that reads or changes the
 * parsed reply.
 */
package com.lannorel.android.Notification;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly.
 */
public class NotificationResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private NotificationDtls[] NotificationDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public NotificationDtls[] getNotificationDtls() {
        return NotificationDtls;
    }

    public void setNotificationDtls(NotificationDtls[] NotificationDtls) {
        this.NotificationDtls = NotificationDtls;
    }
}
