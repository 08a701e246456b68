package com.lannorel.android.Repurchase;

/**
 * RepurchaseManager reports through these: success, reason-code failure, session timeout and
 * network error.
 */
public interface RepurchaseResponseListener {
    void onRepurchaseResponseReceived();
    void onRepurchaseResponseFailed();
    void onRepurchaseSessionOutResponseReceived();
    void onRepurchaseErrorresponse();
}
