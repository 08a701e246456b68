package com.lannorel.android.Registration;

/**
 * Filled by Gson from the join reply; field names must match the JSON keys exactly.
 */
public class RegistrationResponsePojo {
    private Integer ReasonCode;
    private String Reason;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
