package com.lannorel.android.Franchisees;

/**
 * Filled by Gson from the reply; field names must match the JSON keys ReasonCode, Reason and
 * ShopDtls exactly.
 */
public class FranchiseeResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    private ShopDtls[] ShopDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public ShopDtls[] getShopDtls() {
        return ShopDtls;
    }
}
