package com.lannorel.android.Sales;

/**
 * SalesManager reports sales-detail replies through these.
 */
public interface SalesDetailResponseListener {
    void onSalesDetailResponseReceived();
    void onSalesDetailSessionOutResponseReceived();
    void onSalesDetailResponseFailed();
    void onSalesDetailErrorresponse();
}
