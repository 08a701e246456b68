/*
 * Callbacks for a product list request, picked in ProductManager by reason code 1, code 2, any
 * other code, or a network failure.
 */
package com.lannorel.android.Product;

public interface ProductResponseListener {
    public void onProductResponseReceived();
    public void onProductSessionOutResponseReceived();
    public void onProductResponseFailed();
    public void onProductErrorresponse();
}
