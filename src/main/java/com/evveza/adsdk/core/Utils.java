/*
 * Static Android helpers: a rounded solid-color drawable, dp to pixel conversion, intents that
 * open a URL, an APK installer or an app's settings page, and an installed-package check.
 */
package com.evveza.adsdk.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

public final class Utils {
	
	public static Drawable createRoundDrawable(int color, int radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		return drawable;
	}
	
	public static int dp2px(float dp) {
		// Uses the system display density, not a context's, and adds 0.5 before truncating to
		// round: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
	
	public static void openBrowser(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	public static void openAppSettings(Context context, String packageName) {
		context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
	}
	
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
}
