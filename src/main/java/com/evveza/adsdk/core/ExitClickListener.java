/*
 * Exit dialog button handler that finishes the host activity of its ExitDialogTask, then kills the
 * app process.
 */
package com.evveza.adsdk.core;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	
	private ExitDialogTask owner;
	
	ExitClickListener(ExitDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.host.activity.finish();
		// Killing the process right after finish means later lifecycle callbacks of the activity
		// may never run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
}
