/*
 * Ad holder contract; loadAndShow fetches an ad and shows it once loaded.
 */
package com.evveza.adsdk.holder;

public interface IAdHolder {
	
	boolean isReady();
	
	void show();
	
	void loadAndShow(String param);
	
}
