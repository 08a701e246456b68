/*
 * Receives the outcome of a profile request: success, failure, expired session or network error.
 */
package com.lannorel.android.CompanyProfile;

public interface CompanyResponseListener {
    public void onCompanyResponseReceived();

    public void onCompanyResponseFailed();

    public void onCompanyErrorresponse();

    public void onSessionOutResponseReceived();
}
