/*
 * A mutable bean of three strings filled by setters. Tests show login filling userId with the
 * user, accessToken with the login timestamp and extraData with JSON.
 */
package com.lanrinex.nanobox.verify;

/** What a login hands the game for verification. */
public class VerifyToken {
	private String userId;
	private String accessToken;
	private String extraData;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
