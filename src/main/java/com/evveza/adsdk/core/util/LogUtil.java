/*
 * Logs debug and error messages under one tag, which the tests filter on; logError uses the
 * throwable's string as message.
 */
package com.evveza.adsdk.core.util;

import android.util.Log;

public final class LogUtil {
	
	private static final String TAG = "EvvezaAdSdk";
	
	public static void log(String message) {
		Log.d(TAG, message);
	}
	
	public static void logError(Throwable error) {
		Log.e(TAG, String.valueOf(error), error);
	}
	
}
