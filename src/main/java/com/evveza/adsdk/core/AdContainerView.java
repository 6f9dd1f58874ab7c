/*
 * Holds an ad inside a frame that is put into a popup dialog when the ad reports it has shown, and
 * taken out of view when the ad reports dismissal. The same view is the ad listener and the
 * dialog's key listener, so key presses on the popup go to the first child view.
 */
package com.evveza.adsdk.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evveza.adsdk.core.util.PopupDialog;
import com.evveza.adsdk.listener.OnAdListener;

public final class AdContainerView extends FrameLayout implements DialogInterface.OnKeyListener, OnAdListener {

	private PopupDialog adPopup;

	public AdContainerView(Context context) {
		super(context);
	}

	@Override
	public final void onAdLoad() {
		
	}

	@Override
	public final void onAdShow() {
		if (adPopup == null) {
			// Created on the first show and reused afterwards, so later shows put this same view
			// back into the same popup.
			adPopup = new PopupDialog(getContext(), false, this);
		}
		adPopup.show(this);
	}

	public final void onAdClick() {
		
	}

	@Override
	public final void onAdDismiss() {
		// Needs onAdShow to have run first, because adPopup stays null until then.
		adPopup.dismiss();
	}
	
	@Override
	public void onAdFailed(String errorStr) {
		
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		View view = getChildAt(0);
		if (view != null) {
			view.onKeyDown(keyCode, event);
		}
		// Returning true marks every key as handled, including back, so the dialog does not also
		// act on it.
		return true;
	}
	
}
