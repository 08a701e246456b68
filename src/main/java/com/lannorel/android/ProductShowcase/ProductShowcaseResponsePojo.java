package com.lannorel.android.ProductShowcase;

/**
 * Filled by Gson from the reply; field names must match the JSON keys ReasonCode, Reason and
 * ShowcaseDtls exactly.
 */
public class ProductShowcaseResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private ShowcaseDtls[] ShowcaseDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public ShowcaseDtls[] getShowcaseDtls() {
        return ShowcaseDtls;
    }
}
