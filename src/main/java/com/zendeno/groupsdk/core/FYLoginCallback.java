/*
 * Login outcome: the user info on success, a result info on failure.
 */
package com.zendeno.groupsdk.core;

public interface FYLoginCallback {
	void loginSuccess(FYUserInfo userInfo);
	void loginFailure(FYResultInfo errorInfo);
}
