package com.lannorel.android.Product;

/**
 * Outcomes of a product category request, called by ProductManager.
 */
public interface ProductCatResponseListener {
    void onProductCatResponseReceived();
    void onSessionOutResponseReceived();
    void onProductCatResponseFailed();
    void onProductCatErrorresponse();
}
