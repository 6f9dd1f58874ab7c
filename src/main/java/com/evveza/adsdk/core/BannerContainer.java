/*
 * Shows a banner ad as a full-width strip at the bottom of the activity's content. As an
 * OnAdListener it only reacts to show and dismiss: onAdShow can add a close button and then
 * attaches the container, and both onAdDismiss and a tap on that button detach it.
 */
package com.evveza.adsdk.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evveza.adsdk.listener.OnAdListener;

final class BannerContainer extends FrameLayout implements OnAdListener, View.OnClickListener {
	
	private final Activity activity;
	private final boolean closable;
	
	BannerContainer(Activity activity, boolean closable) {
		super(activity);
		this.activity = activity;
		this.closable = closable;
	}

	@Override
	public final void onAdLoad() {}

	@Override
	public final void onAdShow() {
		if (closable) {
			TextView closeButton = new TextView(activity);
			closeButton.setText("×");
			closeButton.setTextColor(Color.WHITE);
			closeButton.setOnClickListener(this);
			// A FrameLayout draws later children on top, so this button sits over any view added
			// before onAdShow.
			addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
		}
		activity.addContentView(this, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
	}

	@Override
	public final void onAdDismiss() {
		((ViewGroup) getParent()).removeView(this);
	}

	@Override
	public final void onAdFailed(String errorStr) {}

	@Override
	public final void onClick(View view) {
		onAdDismiss();
	}
	
}
