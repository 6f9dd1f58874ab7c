/*
 * Finishes the activity behind the install view when its popup is dismissed, so closing the
 * install prompt also closes that screen.
 */
package com.evveza.adsdk.core;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener {
	
	private InstallView owner;
	DismissFinishListener(InstallView view) {
		owner = view;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		((Activity) owner.getContext()).finish();
	}
	
}
