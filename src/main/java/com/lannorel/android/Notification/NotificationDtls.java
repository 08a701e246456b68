package com.lannorel.android.Notification;

/**
 * One row of the NotificationDtls array of the notification reply, filled by Gson. NDate comes as
 * "MM/dd/yyyy hh:mm:s aa".
 */
public class NotificationDtls {
    private String Title;
    private String Message;
    private String NDate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getNDate() {
        return NDate;
    }

    public void setNDate(String NDate) {
        this.NDate = NDate;
    }
}
