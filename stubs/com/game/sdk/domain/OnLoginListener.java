/* Stand-in for the channel's closed client SDK. */
package com.game.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallBack);
	void loginError(LoginErrorMsg loginErrorMsg);
}
