package com.lannorel.android.ProductShowcase;

/**
 * Callbacks from ProductShowcaseManager, one for each outcome of the showcase request.
 */
public interface ProductShowcaseResponseListener {
    void onProductShowcaseResponseReceived();

    void onProductShowcaseResponseFailed();

    void onProductShowcaseErrorresponse();

    void onSessionOutResponseReceived();
}
