/*
 * Request callback whose only handling is writing the error message to the log.
 */
package com.evveza.adsdk.core;

import com.evveza.adsdk.core.net.RequestCallback;
import com.evveza.adsdk.core.util.LogUtil;

final class LogCallback extends RequestCallback {
	
	LogCallback(CoreApi api) {}

	@Override
	public final void onError(String errorMessage) {
		LogUtil.log(errorMessage);
	}
	
}
