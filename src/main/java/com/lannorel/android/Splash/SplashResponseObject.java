/*
 * The session-check reply as parsed by Gson. ReasonCode is kept as text, and only the string "1"
 * counts as a valid session.
 */
package com.lannorel.android.Splash;

public class SplashResponseObject {

    private String ReasonCode;

    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
