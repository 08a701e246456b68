package com.lannorel.android.RepGenealogy;

/**
 * Request body for the member's codes. Gson uses the field names LoginName and SesId as the JSON
 * keys.
 */
public class RepGenealogyRequestPojo {

    private String LoginName;
    private String SesId;

    public RepGenealogyRequestPojo(String LoginName, String SesId) {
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
