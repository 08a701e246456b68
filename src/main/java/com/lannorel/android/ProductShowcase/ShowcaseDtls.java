package com.lannorel.android.ProductShowcase;

/**
 * One product of the ShowcaseDtls array of the showcase reply, filled by Gson.
 */
public class ShowcaseDtls {
    private String ProductName;
    private String ProductImage;

    public String getProductName() {
        return ProductName;
    }

    public String getProductImage() {
        return ProductImage;
    }
}
