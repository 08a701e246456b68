package com.lannorel.android.Inovice;

/**
 * InoviceManager reports through these: success, reason-code failure, session timeout and network
 * error.
 */
public interface InoviceResponseListener {
    void onInoviceResponseReceived();
    void onInoviceResponseFailed();
    void onInoviceSessionOutResponseReceived();
    void onInoviceErrorresponse();
}
