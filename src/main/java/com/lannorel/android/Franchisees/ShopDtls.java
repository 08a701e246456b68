package com.lannorel.android.Franchisees;

/**
 * One shop of the ShopDtls array of the franchisee reply, filled by Gson.
 */
public class ShopDtls {
    private String ShopName;
    private String Address;
    private String PhoneNo;
    private String State;

    public String getShopName() {
        return ShopName;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getState() {
        return State;
    }
}
