/*
 * Fullscreen dialog without title bar, optionally with cancelability and a key listener set.
 */
package com.evveza.adsdk.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

public final class PopupDialog extends Dialog {
	
	public PopupDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}
	
	public PopupDialog(Context context, boolean cancelable, DialogInterface.OnKeyListener keyListener) {
		this(context);
		setCancelable(cancelable);
		setOnKeyListener(keyListener);
	}
	
	public final void show(View view) {
		// A view that already has a parent, such as one set by an earlier call, is not set again;
		// the dialog is just shown.
		if (view.getParent() == null) {
			setContentView(view, new ViewGroup.LayoutParams(-1, -1));
		}
		show();
	}
	
}
