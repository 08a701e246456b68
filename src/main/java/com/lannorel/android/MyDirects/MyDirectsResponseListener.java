package com.lannorel.android.MyDirects;

/**
 * MyDirectsManager picks one of these per reply, by ReasonCode or transport failure.
 */
public interface MyDirectsResponseListener {
    void onMyDirectsResponseReceived();
    void onMyDirectsResponseFailed();
    void onSessionOutResponseReceived();
    void onMyDirectsErrorresponse();
}
