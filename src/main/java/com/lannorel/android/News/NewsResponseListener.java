package com.lannorel.android.News;

/**
 * NewsManager picks one of these per reply, by ReasonCode or transport failure.
 */
public interface NewsResponseListener {

    void onNewsResponseReceived();
    void onNewsResponseFailed();
    void onSessionOutResponseReceived();
    void onNewsErrorresponse();
}
