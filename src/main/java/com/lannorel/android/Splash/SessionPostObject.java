/*
 * Request body for the session check. SplashManager serializes it with Gson, so LoginName and
 * SesId become the JSON keys, the same as in the sales request body.
 */
package com.lannorel.android.Splash;

public class SessionPostObject {

    private String LoginName;
    private String SesId;

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String SesId) {
        this.SesId = SesId;
    }

    public SessionPostObject(String userName, String sessionId) {
        this.LoginName = userName;
        this.SesId = sessionId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }
}
