package com.zendeno.groupsdk.core;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** One HTTP client for the group SDK's requests. */
public class OkHttpUtil {
	private static final OkHttpUtil instance = new OkHttpUtil();
	private final OkHttpClient client = new OkHttpClient();

	public static OkHttpUtil getInstance() {
		return instance;
	}

	/** Form POST, answered on OkHttp's thread; a null value is left out of the form. */
	public void post(String url, Map<String, String> params, Callback callback) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (param.getValue() != null) {
				form.add(param.getKey(), param.getValue());
			}
		}
		client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(callback);
	}
}
