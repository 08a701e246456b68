package com.lannorel.android.PaymentSummary;

/**
 * Payment detail callbacks for success, session expiry, server failure and transport error.
 */
public interface PaymentDetailResponseListener {
    void onPaymentDetailresponseReceived();
    void onPaymentDetailSessionOutResponseReceived();
    void onPaymentDetailResponseFailed();
    void onPaySumDetailErrorresponse();
}
