/*
 * Ad listener for the splash slot whose callbacks are all empty, so splash ad events trigger
 * nothing here.
 */
package com.evveza.adsdk.core;

import com.evveza.adsdk.listener.OnAdListener;

final class SplashAdListener implements OnAdListener {
	
	SplashAdListener(SplashRunnable runnable) {}

	@Override
	public void onAdLoad() {
		
	}

	@Override
	public void onAdShow() {
		
	}

	public void onAdClick() {
		
	}

	@Override
	public void onAdDismiss() {
		
		
	}

	@Override
	public void onAdFailed(String errorStr) {
		
	}
	
}
