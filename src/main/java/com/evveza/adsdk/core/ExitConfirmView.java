/*
 * Builds a rounded white exit-confirmation panel: a message area that an ad can take over, above a
 * row with an exit button and a cancel button split by thin divider lines. bindHolder lets an ad
 * holder put its ad into the message container, with this view as the listener. show creates the
 * dialog on the first call and then asks the holder to load and show; later calls just show the
 * same dialog again. When the ad shows, the message text is hidden so the ad takes its place.
 * Confirm finishes the activity and kills the process, and any button click dismisses the dialog.
 */
package com.evveza.adsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evveza.adsdk.core.ad.BaseAdHolder;
import com.evveza.adsdk.core.view.BaseView;
import com.evveza.adsdk.holder.IAdHolder;
import com.evveza.adsdk.listener.OnAdListener;

public final class ExitConfirmView extends BaseView implements DialogInterface.OnKeyListener, OnAdListener {
	
	private Dialog dialog;
	
	private FrameLayout container;
	private TextView messageView, cancelButton, confirmButton;
	
	private IAdHolder holder;
	private float cornerRadius;
	private boolean clipEnabled;
	private Path clipPath;
	private RectF clipRect;
	
	public ExitConfirmView(Context context) {
		super(context);
	}
	
	@Override
	protected final void initData() {
		clipPath = new Path();
		clipRect = new RectF();
		// 5dp corners, used both for the background drawable and for the clip path in
		// dispatchDraw.
		cornerRadius = dp2px(5.0f);
		clipEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	@Override
	protected final void initViews(Context context) {
		setBackgroundDrawable(Utils.createRoundDrawable(Color.WHITE, dp2px(5.0f)));
		container = new FrameLayout(context);
		// The hash code serves as a view id so the button row and both dividers can be placed
		// BELOW this container by RelativeLayout rules.
		container.setId(container.hashCode());
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
		// content, so the area grows with whatever ad the holder adds.
		addView(container, new RelativeLayout.LayoutParams(-1, -2));
		messageView = new TextView(context);
		messageView.setText("确定要退出游戏？");
		messageView.setTextSize(16);
		messageView.setTextColor(Color.DKGRAY);
		messageView.setGravity(Gravity.CENTER);
		// 50dp of padding above and below keeps the message area tall when only the short text is
		// shown.
		messageView.setPadding(0, dp2px(50.0f), 0, dp2px(50.0f));
		container.addView(messageView, new FrameLayout.LayoutParams(-1, -2));
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(-1, dp2px(45.0f));
		linearParams.addRule(RelativeLayout.BELOW, container.getId());
		addView(linearLayout, linearParams);
		confirmButton = new TextView(context);
		confirmButton.setText("退出游戏");
		confirmButton.setTextColor(Color.BLACK);
		confirmButton.setTextSize(16);
		confirmButton.setGravity(Gravity.CENTER);
		// Width 0 with weight 1 for both buttons splits the row into two equal halves.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
		layoutParams.weight = 1.0f;
		linearLayout.addView(confirmButton, layoutParams);
		cancelButton = new TextView(context);
		cancelButton.setText("取消");
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setTextSize(16);
		cancelButton.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(0, -1);
		layParams.weight = 1.0f;
		linearLayout.addView(cancelButton, layParams);
		View horizonLine = new View(context);
		horizonLine.setBackgroundColor(0xFFEEEEEE);
		// A 1px horizontal divider on the top edge of the button row; it is added after the row,
		// so it draws over it.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, 1);
		params.addRule(RelativeLayout.BELOW, container.getId());
		addView(horizonLine, params);
		View vertiLine = new View(context);
		vertiLine.setBackgroundColor(0xFFEEEEEE);
		// A 1px vertical divider, 45dp tall to match the row, centred so it falls between the two
		// equal-width buttons.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(1, dp2px(45.0f));
		params2.addRule(RelativeLayout.BELOW, container.getId());
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(vertiLine, params2);
	}
	
	public final void bindHolder(IAdHolder holder) {
		this.holder = holder;
		// With a null holder the default message stays, and show skips loading an ad.
		if (holder != null) {
			((BaseAdHolder) holder).bind(getContext(), container, this);
		}
	}
	
	@Override
	protected final void initListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	public final void show() {
		if (dialog == null) {
			getContext().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog = new AlertDialog.Builder(getContext()).create();
			dialog.setCancelable(true);
			// show comes before setContentView because an AlertDialog installs its own layout when
			// it is first shown, and that would replace content set earlier.
			dialog.show();
			// Width fixed at 280dp, height wraps the content.
			dialog.setContentView(this, new RelativeLayout.LayoutParams(Utils.dp2px(280.0f), -2));
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialog.getWindow().setGravity(Gravity.CENTER);
			// The ad is asked for only on the first show; later shows reuse the dialog and
			// whatever ad is already in it.
			if (holder != null) {
				holder.loadAndShow("");
			}
		} else {
			dialog.show();
		}
	}
	
	@Override
	protected final void dispatchDraw(Canvas canvas) {
		// save and restore bracket the clip so it limits only the children drawn by
		// super.dispatchDraw.
		canvas.save();
		clipRect.left = 0.0f;
		clipRect.top = 0.0f;
		clipRect.right = getMeasuredWidth();
		clipRect.bottom = getMeasuredHeight();
		// The rounded rectangle spans the full measured size, for example 280dp by the panel's
		// height, with the corner radius set in initData.
		clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW);
		// Clip children to the rounded corners on API 19+
		if (clipEnabled) {
			canvas.clipPath(clipPath);
		}
		super.dispatchDraw(canvas);
		canvas.restore();
	}
	
	@Override
	public final void onAdLoad() {
		
	}

	@Override
	public final void onAdShow() {
		// Hiding the message leaves the upper area to the ad's view.
		messageView.setVisibility(View.GONE);
	}

	public final void onAdClick() {
		
	}

	@Override
	public final void onAdDismiss() {
		
	}
	
	@Override
	public void onAdFailed(String errorStr) {
		
	}

	@Override
	public final void onClick(View view) {
		// Only the confirm button ends the app; cancel, like any other clicked view, falls through
		// to the dismiss below.
		if (view == confirmButton) {
			((Activity) getContext()).finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		View view = getChildAt(0);
		if (view != null) {
			view.onKeyDown(keyCode, event);
		}
		// Every key counts as handled after it is passed to the first child.
		return true;
	}
	
}
