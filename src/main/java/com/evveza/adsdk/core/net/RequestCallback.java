/*
 * No-op defaults let subclasses override only what they need.
 */
package com.evveza.adsdk.core.net;

public abstract class RequestCallback {
	
	public void onResponse(Response response) {}
	
	public void onError(String errorMessage) {}
	
}
