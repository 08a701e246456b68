/*
 * Gson target for a product list response. Gson runs the implicit no-argument constructor, so a
 * response without ProductData leaves an empty list rather than null. ReasonCode is an Integer
 * compared numerically in ProductManager, and Reason carries the server's message.
 */
package com.lannorel.android.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductResponsePojo {
    private List<ProductDatum> ProductData = new ArrayList<ProductDatum>();
    private Integer ReasonCode;
    private String Reason;

    public List<ProductDatum> getProductData() {
        return ProductData;
    }

    public void setProductData(List<ProductDatum> productData) {
        ProductData = productData;
    }

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
