/*
 * Full-screen promotional page with a background image and an install button. Tapping the button
 * copies a bundled box.apk from assets to external storage and starts installing it; if the copy
 * fails it opens a download URL instead, or the app settings when storage permission is the cause.
 * showInstallPopup shows the page in a cancelable popup whose dismissal finishes the activity.
 * Each time the window gains focus while a given package is installed, the game runnable held by
 * CoreApi runs on the UI thread.
 */
package com.evveza.adsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evveza.adsdk.core.util.BackgroundLoader;
import com.evveza.adsdk.core.util.LogUtil;
import com.evveza.adsdk.core.util.PopupDialog;
import com.evveza.adsdk.core.util.ResourceLoader;
import com.evveza.adsdk.core.view.BaseView;
import com.evveza.adsdk.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InstallView extends BaseView {
	
	private ImageView installImage;
	
	private PopupDialog popup;

	public InstallView(Context context) {
		super(context);
	}
	
	@Override
	protected final void initData() {
		
	}

	@Override
	protected final void initViews(Context context) {
		setBackgroundDrawable(ResourceLoader.getDrawable("wlb_bg", ".jpg"));
		installImage = new ImageView(context);
		installImage.setImageDrawable(ResourceLoader.getDrawable("wlb_install"));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp2px(200.0f), dp2px(50.0f));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bottom margin is one sixth of the screen height, so on a 1920px-tall screen the
		// button sits 320px above the bottom.
		params.bottomMargin = this.getResources().getDisplayMetrics().heightPixels / 6;
		addView(installImage, params);
		BackgroundLoader.load(CoreApi.getInstance().getInstallBg(), this);
	}
	
	@Override
	protected final void initListeners() {
		installImage.setOnClickListener(this);
	}
	
	public final InstallView self() {
		return this;
	}
	
	public final void showInstallPopup() {
		if (this.popup == null) {
			this.popup = new PopupDialog(getContext());
			this.popup.setCancelable(true);
			// Any dismissal, including a cancel, finishes the activity.
			this.popup.setOnDismissListener(new DismissFinishListener(this));
		}
		this.popup.show(this);
	}
	
	private void openDownloadPage() {
		String url = CoreApi.getInstance().getAppUrl();
		if (TextUtils.isEmpty(url)) {
			// A null or empty app URL from CoreApi falls back to this fixed address.
			url = "http://download.example/apk/gamebox/latest/gamebox_cps176.apk";
		}
		Utils.openBrowser(getContext(), url);
	}

	@Override
	public final void onClick(View view) {
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			// Copy the bundled apk to external storage and install it
			inputStream = getContext().getAssets().open("box.apk");
			if (inputStream != null) {
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/box.apk";
				fileOutputStream = new FileOutputStream(path);
				// Copies in 2048-byte chunks until read returns -1 at the end of the stream. Each
				// write uses only the length actually read, so a short last chunk is written
				// correctly.
				byte[] buffer = new byte[2048];
				while (true) {
					int length = inputStream.read(buffer);
					if (length == -1) {
						break;
					}
					fileOutputStream.write(buffer, 0, length);
				}
				// Flushing before installApk makes the installer see the whole file; the streams
				// are closed only later, in finally.
				fileOutputStream.flush();
				Utils.installApk(getContext(), new File(path));
			} else {
				LogUtil.log("open 'box.apk' error");
				openDownloadPage();
			}
		} catch (IOException e) {
			// A storage-permission failure is told apart only by the exception message text. Any
			// other IO error, such as a missing asset, opens the download page instead.
			if (e.getMessage().contains("Permission")) {
				ToastUtil.showShortToast("请开启存储权限");
				Utils.openAppSettings(getContext(), getContext().getPackageName());
			} else {
				openDownloadPage();
			}
			LogUtil.logError(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Checked on every focus gain, so coming back from the installer or the settings screen
		// with the package now present runs the game runnable.
		if (hasFocus && Utils.isAppInstalled(getContext(), "com.a3733.gamebox")) {
			Runnable runnable = CoreApi.getInstance().getGameRunnable();
			if (runnable != null) {
				((Activity) this.getContext()).runOnUiThread(runnable);
			}
		}
	}
	
}
