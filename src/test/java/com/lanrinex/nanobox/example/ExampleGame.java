/*
 * A test activity that inits NaNoSDK with itself, a one-entry param map and a listener that turns
 * every result into a line in results, then builds the user and pay plug-ins. Its onResume and
 * onPause forward to NaNoSDK after the superclass call, and tests use this to check the float
 * button.
 */
package com.lanrinex.nanobox.example;

import android.app.Activity;
import android.os.Bundle;

import com.lanrinex.nanobox.LeQiPay;
import com.lanrinex.nanobox.LeQiUser;
import com.lanrinex.nanobox.NaNoSDK;
import com.lanrinex.nanobox.param.SDKParams;
import com.lanrinex.nanobox.verify.VerifyToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The example game's part: it hands NaNoSDK itself, its params and a listener, and creates the plug-in. */
public class ExampleGame extends Activity {
	/** Each result NaNoSDK handed the game, as printed. */
	public final List<String> results = new ArrayList<>();
	public LeQiUser user;
	public LeQiPay pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NaNoSDK.getInstance().init(this, new SDKParams(Map.of("leqi_appid", "1001")), new NaNoSDK.Listener() {
			@Override
			public void onResult(int code, String msg) {
				// Lines read as code then message, for example "1 sdk int success"; tests compare
				// these exact strings.
				show(code + " " + msg);
			}

			@Override
			public void onLoginResult(VerifyToken token) {
				// A token prints as one line, so it takes one slot in results, just as a plain
				// result does.
				show("token userId=" + token.getUserId() + " accessToken=" + token.getAccessToken()
						+ " extraData=" + token.getExtraData());
			}

			@Override
			public void onLogout() {
				show("logout");
			}
		});
		user = new LeQiUser(this);
		pay = new LeQiPay(this);
	}

	private void show(String result) {
		System.out.println(result);
		// Printing as well as storing lets a manual run show the same lines the tests check.
		results.add(result);
	}

	@Override
	protected void onResume() {
		super.onResume();
		NaNoSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		NaNoSDK.getInstance().onPause();
	}
}
