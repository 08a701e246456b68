package com.lannorel.android.FAQs;

/**
 * Callbacks from FAQManager, one for each outcome of the FAQ request.
 */
public interface FAQResponseListener {
    void onFAQResponseReceived();

    void onFAQResponseFailed();

    void onFAQErrorresponse();

    void onSessionOutResponseReceived();
}
