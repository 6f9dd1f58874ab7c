/*
 * Base for the SDK's RelativeLayout views: the constructor calls initData, initViews and
 * initListeners in that order, before a subclass's field initializers and constructor body run, so
 * those methods must not rely on them.
 */
package com.evveza.adsdk.core.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evveza.adsdk.core.Utils;

public abstract class BaseView extends RelativeLayout implements View.OnClickListener {
	
	public BaseView(Context context) {
		super(context);
		initData();
		initViews(context);
		initListeners();
	}
	
	protected abstract void initData();
	
	protected abstract void initViews(Context context);
	
	protected abstract void initListeners();
	
	protected final int dp2px(float dp) {
		return Utils.dp2px(dp);
	}
	
}
