/*
 * Gson fills this from the ReasonCode and Reason keys of the edit reply; ReasonCode is an Integer,
 * so ProfileManager tests it against the numbers 1 and 2.
 */
package com.lannorel.android.UpdateProfile;

public class EditProResponsePojo {
    private Integer ReasonCode;
    private String Reason;


    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
