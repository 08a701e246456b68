/*
 * Holds the login name, feedback text and session id that Feedback_Manager serializes with Gson
 * into the JSON body of the feedback POST. Gson uses the field names LoginName, NewQuery and SesId
 * as the JSON keys.
 */
package com.lannorel.android.Feedback;

public class FeedbackRequestPojo {

    private String LoginName;
    private String NewQuery;
    private String SesId;

    public FeedbackRequestPojo(String LoginName, String NewQuery, String SesId) {
        this.LoginName = LoginName;
        this.NewQuery = NewQuery;
        this.SesId = SesId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }


    public String getNewQuery() {
        return NewQuery;
    }

    public void setNewQuery(String NewQuery) {
        this.NewQuery = NewQuery;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String SesId) {
        this.SesId = SesId;
    }

}
