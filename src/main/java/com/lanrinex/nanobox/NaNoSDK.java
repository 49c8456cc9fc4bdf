package com.lanrinex.nanobox;

import android.app.Activity;

import com.lanrinex.nanobox.param.SDKParams;
import com.lanrinex.nanobox.verify.VerifyToken;

/**
 * The framework's entry point: the game inits it with its Activity, SDK params and a listener,
 * and passes the activity's onResume/onPause on. Plug-ins report their results through it.
 */
public class NaNoSDK {

	/** What the game receives from the plug-ins. */
	public interface Listener {
		void onResult(int code, String msg);
		void onLoginResult(VerifyToken token);
		void onLogout();
	}

	private static NaNoSDK instance;

	private Activity activity;
	private SDKParams sdkParams;
	private Listener listener;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private final LoginResult loginResult = new LoginResult();

	public static NaNoSDK getInstance() {
		if (instance == null) {
			instance = new NaNoSDK();
		}
		return instance;
	}

	public void init(Activity activity, SDKParams params, Listener listener) {
		this.activity = activity;
		this.sdkParams = params;
		this.listener = listener;
	}

	public Activity getActivity() {
		return activity;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public LoginResult getLoginResult() {
		return loginResult;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(VerifyToken token) {
		listener.onLoginResult(token);
	}

	public void onLogout() {
		listener.onLogout();
	}
}
