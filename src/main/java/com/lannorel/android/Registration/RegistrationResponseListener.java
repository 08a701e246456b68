package com.lannorel.android.Registration;

/**
 * RegistrationManager picks one of these per reply, by ReasonCode or transport failure.
 */
public interface RegistrationResponseListener {

    void onRegistrationResponseReceived();
    void onRegistrationResponseFailed();
    void onRegistrationSessionOutResponseReceived();
    void onRegistrationErrorresponse();
}
