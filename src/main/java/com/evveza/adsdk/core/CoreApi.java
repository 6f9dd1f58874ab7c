/*
 * Process-wide SDK entry point reached through getInstance. init must come first: it stores the
 * activity and server base URL that every other call uses, resets the config strings and starts
 * the config request. The show methods start the ad flows, and requestAd, report and click send
 * GET requests to paths under the server, whose replies HttpUtil delivers on the main thread.
 */
package com.evveza.adsdk.core;

import android.app.Activity;

import com.evveza.adsdk.core.net.HttpUtil;
import com.evveza.adsdk.core.net.RequestCallback;
import com.evveza.adsdk.holder.AdHolderFactory;
import com.evveza.adsdk.utils.ToastUtil;

public final class CoreApi {
	
	private static CoreApi instance;
	
	/**
	 * Package-private so ConfigCallback and ExitDialogTask can reach them; activity is the one
	 * passed to init, used by showExit and openUrl.
	 */
	Activity activity;
	Runnable splashFinishRunnable;
	String installBg, appUrl;
	private String server;
	private Runnable gameRunnable;
	
	private CoreApi() {}
	
	public static synchronized CoreApi getInstance() {
		if (instance == null) {
			instance = new CoreApi();
		}
		return instance;
	}
	
	public final void init(Activity activity, String server, ActionCallback callback) {
		this.activity = activity;
		this.server = server;
		// Empty rather than null, so the getters return empty until the config reply arrives, and
		// a repeated init drops the earlier server's values.
		installBg = appUrl = "";
		ToastUtil.init(activity.getApplicationContext());
		HttpUtil.get(server + "/config", new ConfigCallback(this, callback));
	}
	
	public final void showSplash(Activity activity, Runnable fallback) {
		splashFinishRunnable = fallback;
		activity.runOnUiThread(new SplashRunnable(this, activity, fallback));
	}
	
	public final void showBanner(Activity activity, boolean closable) {
		activity.runOnUiThread(new BannerRunnable(this, activity, closable));
	}
	
	public final void showInterstitial(Activity activity) {
		// The same view acts as container and listener; unlike showSplash and showBanner, this
		// builds views on the calling thread.
		AdContainerView view = new AdContainerView(activity);
		AdHolderFactory.getHolder(activity, view, view, "interstitial").loadAndShow("");
	}
	
	public final void showExit() {
		activity.runOnUiThread(new ExitDialogTask(this));
	}
	
	public final void showInstall(Activity activity, Runnable gameRunnable) {
		this.gameRunnable = gameRunnable;
		new InstallView(activity).showInstallPopup();
	}
	
	public final void requestAd(String type, RequestCallback callback) {
		HttpUtil.get(server + "/ad?type=" + type, callback);
	}
	
	public final void report(String event) {
		HttpUtil.get(server + "/log?event=" + event, new LogCallback(this));
	}
	
	public final void click(String type) {
		HttpUtil.get(server + "/click?type=" + type, new UrlOpenCallback(this));
	}
	
	public final void openUrl(String url) {
		Utils.openBrowser(activity, url);
	}
	
	public final String getInstallBg() {
		return installBg;
	}
	
	public final String getAppUrl() {
		return appUrl;
	}
	
	public final Runnable getGameRunnable() {
		return gameRunnable;
	}
	
}
