/*
 * Robolectric tests of the LeQi plug-in against the client SDK and a local order server. Each test
 * starts from cleared singletons, points the login and order URLs at a fresh server and sets a
 * default signed-in user, then drives ExampleGame and compares the printed result lines. HTTP
 * answers arrive asynchronously, so tests call await with the expected result count before
 * checking them.
 */
package com.lanrinex.nanobox;

import static com.lanrinex.nanobox.example.RunExample.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.game.server.OrderServer;
import com.lanrinex.nanobox.example.ExampleGame;
import com.lanrinex.nanobox.param.PayParams;
import com.lanrinex.nanobox.param.UserExtraData;
import com.zendeno.groupsdk.core.FYGameSDK;
import com.zendeno.groupsdk.core.NetConstant;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeQiTest {
	/**
	 * Order NO1 for a Gem at price 6; its channel JSON supplies sign s1 to the order form.
	 */
	private static final PayParams ORDER = new PayParams("NO1", "Gem", 6, "{\"sign\":\"s1\"}");
	private OrderServer server;
	private ActivityController<ExampleGame> controller;
	private ExampleGame game;

	@Before
	public void setUp() throws Exception {
		// Singletons are cleared by reflection so that each test's init runs fresh; otherwise the
		// user, failInit or payAnswer would leak between tests.
		reset(NaNoSDK.class, "instance");
		reset(LeQiSDK.class, "instance");
		reset(FYGameSDK.class, "fyGameSDK");
		reset(com.game.sdk.FYGameSDK.class, "instance");
		server = new OrderServer();
		// The URLs end in a slash because the plug-in appends two ids, which gives paths such as
		// /login/12/5.
		NetConstant.login_url = server.url() + "login/";
		NetConstant.order_url = server.url() + "order/";
		// The default signed-in user; tests that need a failed login change it.
		client().user = "alice";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void reset(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// The object argument is null because these fields are static.
		field.set(null, null);
	}

	private static com.game.sdk.FYGameSDK client() {
		return com.game.sdk.FYGameSDK.defaultSDK();
	}

	private List<String> start() {
		// setup() runs create through resume, so the init result line is already present when it
		// returns.
		controller = Robolectric.buildActivity(ExampleGame.class).setup();
		game = controller.get();
		return game.results;
	}

	private List<String> login() throws Exception {
		start();
		game.user.login();
		// Three results: the init line, login success and the token.
		await(game, 3);
		return game.results;
	}

	private void pay(PayParams params) throws Exception {
		// Counting first keeps earlier lines from satisfying the wait.
		int count = game.results.size();
		game.pay.pay(params);
		await(game, count + 1);
	}

	private void networkOff() {
		// With a null active network, SDKTools.isNetworkAvaiable returns false, and the plug-in
		// answers with code 0.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void initReportsSuccess() {
		assertEquals(List.of("1 sdk int success"), start());
	}

	@Test
	public void failedInitGivesTwoBlocksPayAndQueuedLoginIsReplayedOnceOnRetry() throws Exception {
		// Init fails during setup, so pay is refused; after the flag is cleared, login retries
		// init before it logs in.
		client().failInit = true;
		start();
		game.pay.pay(ORDER);
		client().failInit = false;
		game.user.login();
		await(game, 5);
		assertEquals(List.of("2 sdk int fail", "2 The sdk is not inited.", "1 sdk int success", "4 sdk login success"),
				game.results.subList(0, 4));
		assertEquals(5, game.results.size());
		// Five results in all, with the token last, and only one login request reaches the server,
		// so the queued login runs only once.
		assertEquals(List.of("/login/12/5"), server.paths);
	}

	@Test
	public void loginVerifiesWithServerAndHandsTokenToGame() throws Exception {
		List<String> results = login();
		Map<String, String> form = server.form;
		assertEquals(List.of("/login/12/5"), server.paths);
		assertEquals("alice", form.get("user_name"));
		// The sign changes with the time, so only its presence is checked.
		assertFalse(form.get("sign").isEmpty());
		assertEquals("4 sdk login success", results.get(1));
		// The token's accessToken is the posted timestamp, and extraData echoes the server's
		// isadult and sign.
		assertEquals("token userId=alice accessToken=" + form.get("timestamp")
				+ " extraData={\"isadult\":true,\"sign\":\"" + form.get("sign") + "\"}", results.get(2));
		assertTrue(client().floatButtonShown);
	}

	@Test
	public void loginFailsOnClientErrorServerRefusalAndNoNetwork() throws Exception {
		start();
		// A null user makes the client SDK report an error at once, before any request, so no
		// await is needed.
		client().user = null;
		game.user.login();
		assertEquals("5 sdk login fail", game.results.get(1));
		assertTrue(server.paths.isEmpty());
		// An empty user passes the client SDK, but the server refuses it, which costs one request.
		client().user = "";
		game.user.login();
		await(game, 3);
		assertEquals("5 sdk login fail", game.results.get(2));
		assertEquals(List.of("/login/12/5"), server.paths);
		// A path the server does not route gets a 404 HTML page, and that also ends as a login
		// failure.
		NetConstant.login_url = server.url() + "missing/";
		game.user.login();
		await(game, 4);
		assertEquals("5 sdk login fail", game.results.get(3));
		// An offline login is answered synchronously with code 0.
		networkOff();
		game.user.login();
		assertEquals("0 The network now is unavailable", game.results.get(4));
		assertFalse(client().floatButtonShown);
	}

	@Test
	public void prePayWritesRoleDataIntoLoginResult() throws Exception {
		start();
		game.user.submitExtraData(new UserExtraData(1001, "Knight", "30"));
		game.pay.onPrePay();
		// onPrePay stores the role data as JSON in NaNoSDK's login result, and serverId comes back
		// as the string "1001".
		JSONObject nnb = new JSONObject(NaNoSDK.getInstance().getLoginResult().getNNBData());
		assertEquals("1001", nnb.getString("serverId"));
		assertEquals("Knight", nnb.getString("roleName"));
		assertEquals("30", nnb.getString("roleLevel"));
		assertEquals(LeQiSDK.getInstance().getIp(), nnb.getString("ip"));
	}

	@Test
	public void payCreatesOrderWithRoleDataAndStandInAnswersUnpaid() throws Exception {
		login();
		game.user.submitExtraData(new UserExtraData(1001, "Knight", "30"));
		pay(ORDER);
		// The client SDK defaults to UNPAID, so the charge ends as a pay failure with code 11
		// after the order is created.
		assertEquals("11 sdk pay fail", game.results.get(3));
		assertEquals("/order/12/5", server.paths.get(1));
		Map<String, String> form = server.form;
		// Comparing with Map.of also asserts that no other fields are posted: attach holds the
		// order number, title the name and sign comes from the channel JSON.
		assertEquals(Map.of("user_id", "alice", "attach", "NO1", "money", "6", "server", "1001", "role", "Knight",
				"level", "30", "title", "Gem", "sign", "s1", "ip", LeQiSDK.getInstance().getIp()), form);
	}

	@Test
	public void paidAndCancelledChargesReachGame() throws Exception {
		login();
		client().payAnswer = com.game.sdk.FYGameSDK.PAID;
		pay(ORDER);
		client().payAnswer = com.game.sdk.FYGameSDK.CANCELLED;
		pay(ORDER);
		// Indexes 3 and 4 follow the init, login success and token lines; paid gives 10 and
		// cancelled gives 33.
		assertEquals(List.of("10 sdk pay success", "33 sdk pay cancel"), game.results.subList(3, 5));
	}

	@Test
	public void payRefusalsAndBadParams() throws Exception {
		login();
		client().payAnswer = com.game.sdk.FYGameSDK.PAID;
		game.pay.pay(null);
		game.pay.pay(new PayParams("NO1", "Gem", 6, "{}"));
		// Neither call reaches the server, and together they add one result line, since index 4 is
		// left for the next pay.
		assertEquals("11 sdk pay fail", game.results.get(3));
		// An empty sign is still posted and the server refuses it; this is the second request
		// counted below.
		pay(new PayParams("NO1", "Gem", 6, "{\"sign\":\"\"}"));
		assertEquals("11 sdk pay fail", game.results.get(4));
		assertEquals(2, server.paths.size());
		networkOff();
		game.pay.pay(ORDER);
		// An offline pay is answered synchronously with code 0.
		assertEquals("0 The network now is unavailable", game.results.get(5));
	}

	@Test
	public void logoutReachesGameAndClearsUser() throws Exception {
		login();
		game.user.logout();
		assertEquals("logout", game.results.get(3));
		// Logout leaves the stored user id as an empty string, not null.
		assertEquals("", LeQiSDK.getInstance().mUserId);
	}

	@Test
	public void exitFinishesActivityAndEndsProcess() {
		start();
		int[] status = {-1};
		SecurityManager old = System.getSecurityManager();
		// Allows everything but turns System.exit into an exception and records its status, so the
		// test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit refused in test");
			}
		});
		try {
			game.user.exit();
		} finally {
			// The previous manager is restored even if exit throws.
			System.setSecurityManager(old);
		}
		assertTrue(game.isFinishing());
		// Status 0 shows that a normal exit was requested after the activity began finishing.
		assertEquals(0, status[0]);
	}

	@Test
	public void floatButtonFollowsActivityAfterLogin() throws Exception {
		start();
		// A pause and resume before login leave the button hidden.
		controller.pause().resume();
		assertFalse(client().floatButtonShown);
		game.user.login();
		await(game, 3);
		// After login, pause hides the button and resume shows it again.
		controller.pause();
		assertFalse(client().floatButtonShown);
		controller.resume();
		assertTrue(client().floatButtonShown);
	}

	@Test
	public void supportedMethods() {
		start();
		for (String method : new String[] {"login", "logout", "submitExtraData", "exit"}) {
			assertTrue(game.user.isSupportMethod(method));
		}
		// The user plug-in does not claim pay; the pay plug-in does.
		assertFalse(game.user.isSupportMethod("pay"));
		assertTrue(game.pay.isSupportMethod("pay"));
	}

	@Test
	public void accountCentreAndVersion() {
		// The group SDK's openLogout opens the client SDK's account centre.
		FYGameSDK.defaultSDK().openLogout();
		assertTrue(client().accountCentreOpen);
		assertEquals("2.3.1", FYGameSDK.defaultSDK().getVersion());
	}
}
