/*
 * Reply to the logout call; with no setters, its fields are set only by reflection.
 */
package com.lannorel.android.Logout;

public class LogoutResponsePojo {
    private Integer ReasonCode;
    private String Reason;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }
}
