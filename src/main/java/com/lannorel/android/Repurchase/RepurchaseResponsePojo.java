package com.lannorel.android.Repurchase;

/**
 * Filled by Gson from the repurchase list reply; field names must match the JSON keys exactly.
 */
public class RepurchaseResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private RepSaleDtls[] RepSaleDtls;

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

    public RepSaleDtls[] getRepSaleDtls() {
        return RepSaleDtls;
    }

    public void setRepSaleDtls(RepSaleDtls[] RepSaleDtls) {
        this.RepSaleDtls = RepSaleDtls;
    }
}
