/*
 * Callbacks a summary screen implements for success, failure, session timeout and network error.
 */
package com.lannorel.android.PaymentSummary;

public interface PaymentSumResponseListener {

    void onPaymentSumesponseReceived();

    void onPaymentSumResponseFailed();

    void onPaymentSumSessionOutResponseReceived();

    void onPaySumErrorresponse();

}
