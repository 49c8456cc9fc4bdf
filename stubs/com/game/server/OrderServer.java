/*
 * Stand-in for the channel's order server (a game's server, not rebuilt): on 127.0.0.1 at a free
 * port it verifies logins (POST login/{appId}/{agentId}) and creates orders (POST order/...),
 * answering from the posted form and refusing an empty user or sign; other paths get an HTML
 * not-found page.
 */
package com.game.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServer {
	private final HttpServer server;
	/** Paths of the requests served, and the last form posted. */
	public final List<String> paths = Collections.synchronizedList(new ArrayList<>());
	public volatile Map<String, String> form;

	public OrderServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> posted = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				posted.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		form = posted;
		paths.add(path);
		boolean login = path.startsWith("/login/");
		if (!login && !path.startsWith("/order/")) {
			byte[] page = "<html><body>Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(404, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
			return;
		}
		boolean ok = !posted.getOrDefault(login ? "user_name" : "user_id", "").isEmpty()
				&& !posted.getOrDefault("sign", "").isEmpty();
		Map<String, Object> data = new HashMap<>();
		if (login) {
			data.put("userid", posted.get("user_name"));
			data.put("username", posted.get("user_name"));
			data.put("timestamp", posted.get("timestamp"));
			data.put("sign", posted.get("sign"));
			data.put("isadult", true);
		} else {
			data.put("role", posted.get("role"));
			data.put("money", posted.get("money"));
			data.put("serverId", posted.get("server"));
			data.put("productName", posted.get("title"));
			data.put("productDesc", posted.get("title"));
			data.put("attach", posted.get("attach"));
		}
		// A login answer carries a numeric code, an order answer a string one.
		Map<String, Object> answer = new HashMap<>();
		answer.put("code", login ? (Object) (ok ? 1 : 0) : ok ? "1" : "0");
		answer.put("msg", ok ? "ok" : "user and sign are required");
		if (ok) {
			answer.put("data", data);
		}
		byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
