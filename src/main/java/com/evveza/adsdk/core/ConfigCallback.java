/*
 * Handles the reply to the config request: on success it copies install_bg and app_url into
 * CoreApi, and on success, failure or network error alike it calls onDone once, so startup goes
 * on.
 */
package com.evveza.adsdk.core;

import com.evveza.adsdk.core.net.RequestCallback;
import com.evveza.adsdk.core.net.Response;
import com.evveza.adsdk.core.util.LogUtil;

import org.json.JSONException;

final class ConfigCallback extends RequestCallback {
	
	private final CoreApi api;
	private final ActionCallback callback;
	
	ConfigCallback(CoreApi api, ActionCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Response response) {
		if (response.isSuccess()) {
			try {
				api.installBg = response.getString("install_bg");
				api.appUrl = response.getString("app_url");
			} catch (JSONException e) {
				LogUtil.logError(e);
			}
		}
		callback.onDone();
	}

	@Override
	public final void onError(String errorMessage) {
		callback.onDone();
	}
	
}
