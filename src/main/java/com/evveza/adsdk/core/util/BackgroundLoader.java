/*
 * Downloads an image on a new thread and sets it as a view's background. Like HttpUtil it runs
 * twice: the worker pass decodes the bitmap and queues this object with view.post, and the second
 * pass, finding the bitmap set, applies it on the view's thread.
 */
package com.evveza.adsdk.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BackgroundLoader implements Runnable {
	
	private final String url;
	private final View view;
	private Bitmap bitmap;
	
	private BackgroundLoader(String url, View view) {
		this.url = url;
		this.view = view;
	}
	
	public static void load(String url, View view) {
		// A null or empty URL starts nothing, so the view simply keeps no background.
		if (!TextUtils.isEmpty(url)) {
			new Thread(new BackgroundLoader(url, view)).start();
		}
	}

	@Override
	public final void run() {
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
			return;
		}
		try (InputStream in = new URL(url).openStream()) {
			bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				// decodeStream returns null for undecodable data; throwing here logs it and skips
				// the post.
				throw new IOException("no image at " + url);
			}
			view.post(this);
		} catch (IOException e) {
			LogUtil.logError(e);
		}
	}
	
}
