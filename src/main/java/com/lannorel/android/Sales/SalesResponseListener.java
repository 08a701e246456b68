/*
 * SalesManager calls one of these for each summary reply, chosen by reason code or a transport
 * error.
 */
package com.lannorel.android.Sales;

public interface SalesResponseListener {
    public void onSalesResponseReceived();
    public void onSalesResponseFailed();
    public void onSalesErrorresponse();
    public void onSalesSessionOutResponseReceived();
}
