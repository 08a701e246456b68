/*
 * Request body for the sales summary call. SalesManager serializes it with Gson, so the field
 * names LoginName and SesId become the JSON keys.
 */
package com.lannorel.android.Sales;

public class SalesRequestPojo {

    private String LoginName;
    private String SesId;

    public SalesRequestPojo(String userName, String sessionId) {
        this.LoginName = userName;
        this.SesId = sessionId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String SesId) {
        this.SesId = SesId;
    }
}
