/*
 * Loads bitmaps packaged on the class path under /assets/, adding .png unless another suffix is
 * given, and wraps them in drawables using the system resources.
 */
package com.evveza.adsdk.core.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
	
	public static Drawable getDrawable(String name) {
		return getDrawable(name, ".png");
	}
	
	public static Drawable getDrawable(String name, String suffix) {
		return new BitmapDrawable(Resources.getSystem(), load(name + suffix));
	}
	
	public static Bitmap getBitmap(String name) {
		return load(name + ".png");
	}
	
	private static Bitmap load(String file) {
		try (InputStream in = ResourceLoader.class.getResourceAsStream("/assets/" + file)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			LogUtil.logError(e);
			return null;
		}
	}
	
}
