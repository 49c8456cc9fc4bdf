/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public String msg;
	public float money;

	public PaymentErrorMsg(String msg, float money) {
		this.msg = msg;
		this.money = money;
	}
}
