package com.lannorel.android.Product;

/**
 * Outcomes of a product sub-category request, called by ProductManager.
 */
public interface ProductSubCatResponseListener {
    void onProductSubCatResponseReceived();
    void onProductSubCatDetailSessionOutResponseReceived();
    void onProductSubCatResponseFailed();
    void onProductSubCatErrorresponse();
}
