/* Stand-in for the channel's closed client SDK (sign-in and billing are not rebuilt). */
package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentCancelMsg;
import com.game.sdk.domain.PaymentErrorMsg;

public class FYGameSDK {
	public static final int UNPAID = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;

	private static FYGameSDK instance;

	/** The user signing in; with none, login answers an error. */
	public String user;
	public boolean failInit;
	/** How a charge ends: unpaid unless a test says otherwise. */
	public int payAnswer = UNPAID;
	public boolean floatButtonShown;
	public boolean accountCentreOpen;
	private Runnable switchUser;
	private Runnable exit;

	public static synchronized FYGameSDK defaultSDK() {
		if (instance == null) {
			instance = new FYGameSDK();
		}
		return instance;
	}

	public void initSDK(Activity activity, OnSDKInitListener listener, Runnable switchUser, Runnable exit) {
		this.switchUser = switchUser;
		this.exit = exit;
		if (failInit) {
			listener.initFailure();
		} else {
			listener.initSuccess();
		}
	}

	public void login(Activity activity, boolean auto, OnLoginListener listener) {
		if (user == null) {
			listener.loginError(new LoginErrorMsg(-1, "no user signed in"));
			return;
		}
		long time = System.currentTimeMillis() / 1000;
		listener.loginSuccess(new LogincallBack(user, user, time, Integer.toHexString((user + time).hashCode())));
	}

	public void pay(Activity activity, String role, String money, String serverId, String productName,
			String productDesc, String attach, OnPaymentListener listener) {
		float amount = Float.parseFloat(money);
		if (payAnswer == PAID) {
			listener.paymentSuccess(new PaymentCallbackInfo("paid " + productName, amount));
		} else if (payAnswer == CANCELLED) {
			listener.paymentCancel(new PaymentCancelMsg("cancelled " + productName));
		} else {
			listener.paymentError(new PaymentErrorMsg("unpaid " + productName, amount));
		}
	}

	public void openLogout() {
		accountCentreOpen = true;
	}

	public void switchUser() {
		switchUser.run();
	}

	public void exitSDK() {
		exit.run();
	}

	public void createFloatButton() {
		floatButtonShown = true;
	}

	public void removeFloatButton() {
		floatButtonShown = false;
	}
}
