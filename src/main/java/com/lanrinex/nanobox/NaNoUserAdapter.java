package com.lanrinex.nanobox;

import com.lanrinex.nanobox.param.UserExtraData;

/** The user side of a channel plug-in. */
public abstract class NaNoUserAdapter {
	public abstract boolean isSupportMethod(String methodName);
	public abstract void login();
	public abstract void logout();
	public abstract void submitExtraData(UserExtraData extraData);
	public abstract void exit();
}
