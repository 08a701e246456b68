package com.lannorel.android.Genology;

/**
 * GenologyManager reports the codes and tree replies through these: success, reason-code failure,
 * session timeout and network error.
 */
public interface GenologyResponseListener {
    void onGenologyResponseReceived();
    void onGenologyResponseFailed();
    void onGenologyDisplayResponseReceived();
    void onGenologyDisplayResponseFailed();
    void onSessionOutResponseReceived();
    void onGenologyErrorresponse();
}
