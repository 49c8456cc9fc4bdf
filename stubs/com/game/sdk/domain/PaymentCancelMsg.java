/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public class PaymentCancelMsg {
	public String msg;

	public PaymentCancelMsg(String msg) {
		this.msg = msg;
	}
}
