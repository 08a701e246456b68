package com.lannorel.android.ProductShowcase;

/**
 * Request body for the product showcase call. Gson serialises LoginName and SesId under exactly
 * these names.
 */
public class ProductShowcaseRequestPojo {
    private String LoginName;
    private String SesId;

    public ProductShowcaseRequestPojo(String LoginName, String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;
    }
}
