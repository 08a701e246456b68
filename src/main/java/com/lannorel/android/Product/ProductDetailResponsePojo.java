/*
 * Gson target for a product detail response; the field names must match the JSON keys for values
 * to be filled in. ReasonCode is a String here, compared with "1" and "2" in ProductManager,
 * unlike the Integer in ProductResponsePojo. Reason holds the text ProductDetailActivity shows
 * when the code means failure. In toString the two arrays print as Java's type-and-hash form, not
 * as their elements.
 */
package com.lannorel.android.Product;

public class ProductDetailResponsePojo {
    private String ReasonCode;

    private ProductLanguages[] productLanguages;

    private ProductDisplay[] productDisplay;

    private String Reason;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public ProductLanguages[] getProductLanguages() {
        return productLanguages;
    }

    public void setProductLanguages(ProductLanguages[] productLanguages) {
        this.productLanguages = productLanguages;
    }

    public ProductDisplay[] getProductDisplay() {
        return productDisplay;
    }

    public void setProductDisplay(ProductDisplay[] productDisplay) {
        this.productDisplay = productDisplay;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    @Override
    public String toString() {
        return "ClassPojo [ReasonCode = " + ReasonCode + ", productLanguages = " + productLanguages + ", productDisplay = " + productDisplay + ", Reason = " + Reason + "]";
    }
}
