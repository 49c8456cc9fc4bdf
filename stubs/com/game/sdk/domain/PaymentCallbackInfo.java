/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public String msg;
	public float money;

	public PaymentCallbackInfo(String msg, float money) {
		this.msg = msg;
		this.money = money;
	}
}
