/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public class LogincallBack {
	public String userId;
	public String username;
	public long logintime;
	public String sign;

	public LogincallBack(String userId, String username, long logintime, String sign) {
		this.userId = userId;
		this.username = username;
		this.logintime = logintime;
		this.sign = sign;
	}
}
