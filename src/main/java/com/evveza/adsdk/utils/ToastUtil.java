/*
 * Shows short toasts with the application context CoreApi.init stores; calls before init pass a
 * null context.
 */
package com.evveza.adsdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	
	private static Context context;
	
	public static void init(Context appContext) {
		context = appContext;
	}
	
	public static void showShortToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
}
