/*
 * An immutable order request the game hands to IPay.pay: order number, name, integer price and a
 * channel-specific parameter string.
 */
package com.lanrinex.nanobox.param;

public class PayParams {
	private String orderNo;
	private String orderName;
	private int price;
	/**
	 * Tests pass a JSON object here, and its sign goes into the order form.
	 */
	private String channelPayParams;

	public PayParams(String orderNo, String orderName, int price, String channelPayParams) {
		this.orderNo = orderNo;
		this.orderName = orderName;
		this.price = price;
		this.channelPayParams = channelPayParams;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderName() {
		return orderName;
	}

	public int getPrice() {
		return price;
	}

	public String getChannelPayParams() {
		return channelPayParams;
	}
}
