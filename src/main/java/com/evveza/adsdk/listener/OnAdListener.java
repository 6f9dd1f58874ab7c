/*
 * Ad lifecycle callbacks; BaseAdHolder calls load then show, or failed.
 */
package com.evveza.adsdk.listener;

public interface OnAdListener {
	
	void onAdLoad();
	
	void onAdShow();
	
	void onAdDismiss();
	
	void onAdFailed(String errorStr);
	
}
