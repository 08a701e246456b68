/*
 * Holds the login name and session id for the profile request; Gson uses the field names as the
 * JSON keys, so renaming a field changes the request body.
 */
package com.lannorel.android.CompanyProfile;

public class CompanyRequestPojo {
    private String LoginName;
    private String SesId;

    public CompanyRequestPojo(String LoginName , String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;

    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }
}
