package com.lannorel.android.Franchisees;

/**
 * Callbacks from FranchiseeManager, one for each outcome of the franchisee shops request.
 */
public interface FranchiseeResponseListener {
    void onFranchiseeResponseReceived();

    void onFranchiseeResponseFailed();

    void onFranchiseeErrorresponse();

    void onSessionOutResponseReceived();
}
