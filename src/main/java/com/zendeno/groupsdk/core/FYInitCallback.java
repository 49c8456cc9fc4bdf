/*
 * Callbacks for the init outcome and for later switch-user and logout events.
 */
package com.zendeno.groupsdk.core;

public interface FYInitCallback {
	void initSuccess();
	void initFailure();
	void switchUser();
	void logout();
}
