/*
 * A mutable user bean filled by setters with an id, timestamp, sign, name and adult flag.
 */
package com.zendeno.groupsdk.core;

/** A signed-in user, as the client SDK and the order server give it. */
public class FYUserInfo {
	private String userid;
	/**
	 * Tests see this login timestamp become the token's accessToken.
	 */
	private String timestamp;
	private String sign;
	private String username;
	/**
	 * The test order server always answers true, and the token's extraData carries it as isadult.
	 */
	private boolean isadult;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isIsadult() {
		return isadult;
	}

	public void setIsadult(boolean isadult) {
		this.isadult = isadult;
	}
}
