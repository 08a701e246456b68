package com.lannorel.android.Repurchase;

/**
 * Request body for the repurchase list. Gson uses the field names LoginName and SesId as the JSON
 * keys.
 */
public class RepurchaseRequestPojo {

    private String LoginName;
    private String SesId;

    public RepurchaseRequestPojo(String LoginName, String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;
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
