/*
 * A runnable test that plays one session of ExampleGame. It points the login and order URLs at a
 * local order server, logs in, submits role data, runs pre-pay, prints the stored NNB data, pays
 * one order and logs out. Each input falls back to a default unless a -D system property of the
 * same name overrides it.
 */
package com.lanrinex.nanobox.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.sdk.FYGameSDK;
import com.game.server.OrderServer;
import com.lanrinex.nanobox.NaNoSDK;
import com.lanrinex.nanobox.param.PayParams;
import com.lanrinex.nanobox.param.UserExtraData;
import com.zendeno.groupsdk.core.NetConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs ExampleGame under Robolectric with both stand-ins; its input comes from -D properties (README). */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

	@Test
	public void run() throws Exception {
		OrderServer server = new OrderServer();
		NetConstant.login_url = server.url() + "login/";
		NetConstant.order_url = server.url() + "order/";
		FYGameSDK.defaultSDK().user = arg("user", "player1");
		ExampleGame game = Robolectric.buildActivity(ExampleGame.class).setup().get();
		game.user.login();
		// Two results cover the init line and the login-success line; the token line may still be
		// pending.
		await(game, 2);
		game.user.submitExtraData(new UserExtraData(Integer.parseInt(arg("server", "1001")), arg("role", "Knight"), arg("level", "30")));
		game.pay.onPrePay();
		System.out.println("NNB data " + NaNoSDK.getInstance().getLoginResult().getNNBData());
		game.pay.pay(new PayParams(arg("order", "NO1"), arg("title", "Gem"), Integer.parseInt(arg("price", "6")),
				arg("params", "{\"sign\":\"s1\"}")));
		// Waits for exactly one more result, the outcome of the pay.
		await(game, game.results.size() + 1);
		game.user.logout();
		// Stops the server's listener; it is not stopped if an earlier step throws.
		server.stop();
	}

	private static String arg(String name, String value) {
		return System.getProperty(name, value);
	}

	/** Lets the main looper run the order server's answers until the game holds count results. */
	public static void await(ExampleGame game, int count) throws InterruptedException {
		// At most 200 rounds of 25 ms, about five seconds, after which it returns without failing,
		// so callers must assert afterwards.
		for (int i = 0; i < 200 && game.results.size() < count; i++) {
			// Runs whatever has been posted to the main looper, such as answers handed back from
			// the HTTP thread.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
	}
}
