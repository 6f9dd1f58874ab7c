/*
 * The one ad holder implementation. loadAndShow requests an ad of its type with this object as
 * callback; a successful reply stores the image URL, calls onAdLoad and shows at once. show adds
 * an AdImageView filling the bound container, loads the picture as its background, calls onAdShow
 * and reports a show event. bind must run before a reply arrives, since every path calls the
 * listener.
 */
package com.evveza.adsdk.core.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evveza.adsdk.core.CoreApi;
import com.evveza.adsdk.core.net.RequestCallback;
import com.evveza.adsdk.core.net.Response;
import com.evveza.adsdk.core.util.BackgroundLoader;
import com.evveza.adsdk.holder.IAdHolder;
import com.evveza.adsdk.listener.OnAdListener;

import org.json.JSONException;

public final class BaseAdHolder extends RequestCallback implements IAdHolder {
	
	final String type;
	OnAdListener listener;
	private Context context;
	private View container;
	private String imageUrl;
	
	public BaseAdHolder(String type) {
		this.type = type;
	}
	
	public final void bind(Context context, View container, OnAdListener listener) {
		this.context = context;
		this.container = container;
		this.listener = listener;
	}

	@Override
	public final boolean isReady() {
		return imageUrl != null;
	}

	@Override
	public final void show() {
		AdImageView image = new AdImageView(context, this);
		BackgroundLoader.load(imageUrl, image);
		((ViewGroup) container).addView(image, new ViewGroup.LayoutParams(-1, -1));
		listener.onAdShow();
		CoreApi.getInstance().report("show");
	}

	@Override
	public final void loadAndShow(String param) {
		// param is unused; the request is keyed only by type.
		CoreApi.getInstance().requestAd(type, this);
	}

	@Override
	public final void onResponse(Response response) {
		try {
			if (response.isSuccess()) {
				imageUrl = response.getString("image");
				listener.onAdLoad();
				show();
			} else {
				onError(response.getString("msg"));
			}
		} catch (JSONException e) {
			// A reply missing image or msg lands here too, so the listener still gets onAdFailed.
			onError(e.toString());
		}
	}

	@Override
	public final void onError(String errorMessage) {
		listener.onAdFailed(errorMessage);
	}
	
}
