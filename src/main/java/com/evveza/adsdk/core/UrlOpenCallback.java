/*
 * On a successful response, reads the url field and hands it to CoreApi.openUrl to open. An
 * unsuccessful response is ignored, and a JSONException while reading the field only prints a
 * stack trace.
 */
package com.evveza.adsdk.core;

import com.evveza.adsdk.core.net.RequestCallback;
import com.evveza.adsdk.core.net.Response;

import org.json.JSONException;

final class UrlOpenCallback extends RequestCallback {

	private CoreApi api;
	
	UrlOpenCallback(CoreApi api) {
		this.api = api;
	}
	
	@Override
	public final void onResponse(Response response) {
		if (response.isSuccess()) {
			try {
				api.openUrl(response.getString("url"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
