/*
 * Callbacks ProductManager makes for a detail request: reason code "1", code "2", any other code,
 * or a network failure.
 */
package com.lannorel.android.Product;

public interface ProductDetailResponseListener {
    public void onProductDetailResponseReceived();
    public void onProductDetailSessionOutResponseReceived();
    public void onProductDetailResponseFailed();
    public void onProductDetailErrorresponse();
}
