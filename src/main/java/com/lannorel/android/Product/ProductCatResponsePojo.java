package com.lannorel.android.Product;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. ProductManager compares ReasonCode as a number.
 */
public class ProductCatResponsePojo {
    private Integer ReasonCode;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }
}
