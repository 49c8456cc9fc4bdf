package com.lanrinex.nanobox.param;

import java.util.Map;

/** The game's SDK params, as key/values. */
public class SDKParams {
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params) {
		this.params = params;
	}

	public int getInt(String key) {
		return Integer.parseInt(params.get(key));
	}
}
