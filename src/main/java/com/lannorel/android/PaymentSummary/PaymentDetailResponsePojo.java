package com.lannorel.android.PaymentSummary;

import com.lannorel.android.PaymentStatement.PdDtls;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. PaymentSumManager compares ReasonCode as a number.
 * The payment rows come in the PdDtls array, the same rows the payment statement lists.
 */
public class PaymentDetailResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private PdDtls[] PdDtls;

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

    public PdDtls[] getPdDtls() {
        return PdDtls;
    }

    public void setPdDtls(PdDtls[] PdDtls) {
        this.PdDtls = PdDtls;
    }
}
