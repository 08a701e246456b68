package com.lannorel.android.PaymentSummary;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. PaymentSumManager compares ReasonCode as a number.
 */
public class PaymentDetailResponsePojo {
    private Integer ReasonCode;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }
}
