/*
 * Declares a single no-argument callback that signals some action has finished.
 */
package com.evveza.adsdk.core;

public interface ActionCallback {
	
	void onDone();
	
}
