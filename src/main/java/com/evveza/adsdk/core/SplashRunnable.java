/*
 * Shows a ready splash ad over the activity's content view. When no ad is ready and a fallback was
 * given, it covers the screen with a bundled splash image and schedules CoreApi's splash-finish
 * runnable after 5000 ms. The fallback itself is only checked for null; what runs after the delay
 * is api.splashFinishRunnable.
 */
package com.evveza.adsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evveza.adsdk.core.util.ResourceLoader;
import com.evveza.adsdk.holder.AdHolderFactory;
import com.evveza.adsdk.holder.IAdHolder;

final class SplashRunnable implements Runnable {
	
	private CoreApi api;
	private final Activity activity;
	private final Runnable fallback;
	
	SplashRunnable(CoreApi api, Activity activity, Runnable fallback) {
		this.api = api;
		this.activity = activity;
		this.fallback = fallback;
	}

	@Override
	public final void run() {
		IAdHolder holder = AdHolderFactory.getHolder(this.activity, this.activity.findViewById(android.R.id.content), new SplashAdListener(this), "splash");
		if (holder.isReady()) {
			// A ready ad is shown at once, and this branch schedules no splash finish.
			holder.show();
		} else {
			if (fallback != null) {
				// No ad ready: show the bundled splash image for 5 seconds
				ImageView imageView = new ImageView(this.activity);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageBitmap(ResourceLoader.getBitmap("wlb_splash"));
				this.activity.addContentView(imageView, new ViewGroup.LayoutParams(-1, -1));
				// Handler() binds to the calling thread's looper, so run must be called on a
				// thread that has one, such as the UI thread.
				new Handler().postDelayed(api.splashFinishRunnable, 5000l);
			}
		}
	}

	
	
}
