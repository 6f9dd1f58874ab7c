/*
 * Image view an ad holder shows its picture in: a tap reports a click for the holder's ad type
 * through CoreApi, and the back key detaches the view and tells the holder's listener the ad was
 * dismissed.
 */
package com.evveza.adsdk.core.ad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evveza.adsdk.core.CoreApi;

final class AdImageView extends ImageView implements View.OnClickListener {
	
	private final BaseAdHolder holder;
	
	AdImageView(Context context, BaseAdHolder holder) {
		super(context);
		this.holder = holder;
		setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		CoreApi.getInstance().click(holder.type);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		((ViewGroup) getParent()).removeView(this);
		holder.listener.onAdDismiss();
		return true;
	}
	
}
