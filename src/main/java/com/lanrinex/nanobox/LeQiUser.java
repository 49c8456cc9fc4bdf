/*
 * Maps the framework's user calls onto the shared LeQiSDK instance. Creating an instance starts
 * SDK init with the framework's SDK parameters. Only login, logout, submitExtraData and exit are
 * reported as supported, and each forwards with the activity given at construction.
 */
package com.lanrinex.nanobox;

import android.app.Activity;

import com.lanrinex.nanobox.param.UserExtraData;

public class LeQiUser extends NaNoUserAdapter {

	private Activity mActivity;
	private String[] supportMethodStrings = {"login", "logout", "submitExtraData", "exit"};

	public LeQiUser(Activity activity)
	{
		mActivity = activity;
		LeQiSDK.getInstance().initSDK(NaNoSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Uses an exact, case-sensitive match against the four names, so a null or differently
		// cased name is reported as unsupported.
		boolean isSupport = false;
		for ( String str : this.supportMethodStrings)
		{
			if(str.equals(methodName))
			{
				isSupport =true;
				break;
			}
		}

		return isSupport;
	}


	@Override
	public void login() {
		LeQiSDK.getInstance().login(mActivity);
	}

	@Override
	public void logout() {
		LeQiSDK.getInstance().logout(mActivity);
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		LeQiSDK.getInstance().submitExtraData(mActivity, extraData);
	}
	
	@Override
	public void exit() {
		LeQiSDK.getInstance().exit(mActivity);
	}
}
