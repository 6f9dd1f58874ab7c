/*
 * Sample game activity the tests drive: onCreate initializes CoreApi with the local server, onDone
 * from the config request starts the splash with this activity as fallback, and run builds the
 * game screen with Popup ad and Play buttons, sets the title Playing and shows a closable banner.
 * The buttons open an interstitial or the install popup, and back shows the exit dialog instead of
 * finishing.
 */
package com.evveza.adsdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evveza.adsdk.core.ActionCallback;
import com.evveza.adsdk.core.CoreApi;

public final class ExampleActivity extends Activity implements ActionCallback, Runnable, View.OnClickListener {
	
	/** The ad server: stubs/ad_server.py */
	static final String AD_SERVER = "http://127.0.0.1:8765";
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoreApi.getInstance().init(this, AD_SERVER, this);
	}

	@Override
	public final void onDone() {
		CoreApi.getInstance().showSplash(this, this);
	}

	@Override
	public final void run() {
		LinearLayout layout = new LinearLayout(this);
		for (String text : new String[] {"Popup ad", "Play"}) {
			Button button = new Button(this);
			button.setText(text);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
		setTitle("Playing");
		CoreApi.getInstance().showBanner(this, true);
	}

	@Override
	public final void onClick(View view) {
		if ("Play".equals(((Button) view).getText().toString())) {
			CoreApi.getInstance().showInstall(this, this);
		} else {
			CoreApi.getInstance().showInterstitial(this);
		}
	}

	@Override
	public final void onBackPressed() {
		CoreApi.getInstance().showExit();
	}
	
}
