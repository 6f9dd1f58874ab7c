/*
 * Wraps a parsed JSON reply: success means an integer code of 0; a missing code reads as -1, so
 * failure.
 */
package com.evveza.adsdk.core.net;

import org.json.JSONException;
import org.json.JSONObject;

public final class Response {
	
	private final JSONObject json;
	
	Response(JSONObject json) {
		this.json = json;
	}
	
	public final boolean isSuccess() {
		return json.optInt("code", -1) == 0;
	}
	
	public final String getString(String key) throws JSONException {
		return json.getString(key);
	}
	
}
