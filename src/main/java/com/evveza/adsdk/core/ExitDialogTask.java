/*
 * CoreApi.showExit posts this to the UI thread: it builds the exit view on init's activity, binds
 * an exit-type holder without container or listener, and shows it.
 */
package com.evveza.adsdk.core;

import com.evveza.adsdk.holder.AdHolderFactory;

final class ExitDialogTask implements Runnable {
	
	final CoreApi host;
	
	ExitDialogTask(CoreApi host) {
		this.host = host;
	}

	@Override
	public final void run() {
		ExitConfirmView view = new ExitConfirmView(host.activity);
		view.bindHolder(AdHolderFactory.getHolder(host.activity, null, null, "exit"));
		view.show();
	}
	
}
