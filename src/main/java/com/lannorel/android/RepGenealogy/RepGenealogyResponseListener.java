package com.lannorel.android.RepGenealogy;

/**
 * RepGenealogyManager reports the codes and repurchase tree replies through these: success,
 * reason-code failure, session timeout and network error.
 */
public interface RepGenealogyResponseListener {
    void onRepGenealogyResponseReceived();
    void onRepGenealogyResponseFailed();
    void onRepGenealogyDisplayResponseReceived();
    void onRepGenealogyDisplayResponseFailed();
    void onSessionOutResponseReceived();
    void onRepGenealogyErrorresponse();
}
