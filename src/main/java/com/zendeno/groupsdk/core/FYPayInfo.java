/*
 * A mutable order bean filled through setters with the values an order needs and the order
 * server's echo of them. It has no constructor logic and does no checks, so any field may stay
 * null or zero until it is set.
 */
package com.zendeno.groupsdk.core;

/** An order: what the game asks for, and the order server's copy of it. */
public class FYPayInfo {
	private String userId;
	private int appId;
	/**
	 * Two amounts are kept: this int and the string money. Tests see price 6 posted as money "6".
	 */
	private int orderMoney;
	private String money;
	private String serverId;
	/**
	 * Tests see the game's order number, such as NO1, posted under attach and echoed back by the
	 * server.
	 */
	private String attach;
	/**
	 * Tests expect the posted ip to equal LeQiSDK's getIp() value.
	 */
	private String ip;
	private String role;
	/**
	 * Tests take it from the sign in the PayParams channel JSON; the order server refuses an empty
	 * one.
	 */
	private String sign;
	private String productName;
	private String productDesc;
	private String level;
	private boolean sdkPay;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(int orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setSdkPay(boolean sdkPay) {
		this.sdkPay = sdkPay;
	}
}
