/*
 * Builds a new banner container for the activity and asks the holder for the banner slot to load
 * and show into it. The container serves as both the parent view and the ad listener.
 */
package com.evveza.adsdk.core;

import android.app.Activity;

import com.evveza.adsdk.holder.AdHolderFactory;

final class BannerRunnable implements Runnable {
	
	private final Activity activity;
	private final boolean closable;
	
	BannerRunnable(CoreApi api, Activity activity, boolean closable) {
		this.activity = activity;
		this.closable = closable;
	}

	@Override
	public final void run() {
		// A fresh container is made on each run, so every run makes its own banner.
		final BannerContainer container = new BannerContainer(this.activity, this.closable);
		AdHolderFactory.getHolder(this.activity, container, container, "banner").loadAndShow("");
	}
	
}
