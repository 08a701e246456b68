package com.lannorel.android.FAQs;

/**
 * Filled by Gson from the reply; field names must match the JSON keys ReasonCode, Reason and
 * FAQDtls exactly.
 */
public class FAQResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private FAQDtls[] FAQDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public FAQDtls[] getFAQDtls() {
        return FAQDtls;
    }
}
