/*
 * Callbacks PayStatementManager invokes for each payment-statement outcome: transport error,
 * success, rejection or session expiry.
 */
package com.lannorel.android.PaymentStatement;

public interface PayStatementResponseListener {

	void onPayStatementErrorresponse();

	void onPayStatementResponseReceived();

	void onPayStatementResponseFailed();

	void onSessionOutPayStatementResponseReceived();

}
