/*
 * Every type gets a BaseAdHolder of that type, already bound to the given activity, container and
 * listener.
 */
package com.evveza.adsdk.holder;

import android.app.Activity;
import android.view.View;

import com.evveza.adsdk.core.ad.BaseAdHolder;
import com.evveza.adsdk.listener.OnAdListener;

public final class AdHolderFactory {
	
	public static IAdHolder getHolder(Activity activity, View container, OnAdListener listener, String type) {
		BaseAdHolder holder = new BaseAdHolder(type);
		holder.bind(activity, container, listener);
		return holder;
	}
	
}
