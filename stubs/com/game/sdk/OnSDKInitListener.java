/* Stand-in for the channel's closed client SDK. */
package com.game.sdk;

public interface OnSDKInitListener {
	void initSuccess();
	void initFailure();
}
