/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo info);
	void paymentError(PaymentErrorMsg msg);
	void paymentCancel(PaymentCancelMsg msg);
}
