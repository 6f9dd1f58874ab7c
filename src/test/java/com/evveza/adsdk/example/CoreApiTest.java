/*
 * Robolectric tests of the SDK flows, driven through ExampleActivity against the local ad server.
 * The class doubles as ActionCallback and OnAdListener to record when a config request ends and
 * why an ad failed. HttpUtil and BackgroundLoader use real threads while the main looper is
 * paused, so each wait is a loop of up to 100 idle calls, about five seconds, that stops once its
 * condition holds.
 */
package com.evveza.adsdk.example;

import static com.evveza.adsdk.example.ExampleActivityTest.find;
import static com.evveza.adsdk.example.ExampleActivityTest.idle;
import static com.evveza.adsdk.example.ExampleActivityTest.startGame;
import static com.evveza.adsdk.example.ExampleActivityTest.waitForAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evveza.adsdk.core.ActionCallback;
import com.evveza.adsdk.core.CoreApi;
import com.evveza.adsdk.holder.AdHolderFactory;
import com.evveza.adsdk.listener.OnAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public final class CoreApiTest implements ActionCallback, OnAdListener {
	
	private ExampleActivity activity;
	private boolean done;
	private String failure;
	
	@Before
	public void startExample() throws Exception {
		activity = startGame();
	}
	
	/**
	 * Clicks the button with this text in the game layout and polls until a dialog exists,
	 * returning the newest dialog or null.
	 */
	private Dialog tap(String button) throws Exception {
		find(activity.findViewById(android.R.id.content), button).performClick();
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
			idle();
		}
		return ShadowDialog.getLatestDialog();
	}
	
	private String tapInstall() throws Exception {
		((ViewGroup) ((ViewGroup) tap("Play").findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}
	
	@Test
	public void interstitialShowsTheAdItsTapOpensTheUrlOfItsTypeAndBackDismissesIt() throws Exception {
		Dialog popup = tap("Popup ad");
		waitForAd(popup.getWindow().getDecorView()).performClick();
		// The click goes to the server first and its reply arrives later on the main looper, so
		// poll until an activity is started.
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			idle();
		}
		assertEquals(ExampleActivity.AD_SERVER + "/landing/interstitial", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(popup.isShowing());
		popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(popup.isShowing());
	}
	
	@Test
	public void exitDialogShowsTheAdInPlaceOfTheMessageCancelsAndExits() throws Exception {
		activity.onBackPressed();
		// The ad image arrives after the dialog opens, so wait for it before checking that the
		// message is hidden.
		View dialog = waitForAd(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getRootView();
		assertEquals(View.GONE, find(dialog, "确定要退出游戏？").getVisibility());
		find(dialog, "取消").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A second back press builds a new dialog, whose exit button finishes the activity.
		activity.onBackPressed();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出游戏").performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void installOpensTheAppUrlRunsTheGameOnceInstalledAndFinishesOnDismiss() throws Exception {
		assertEquals(ExampleActivity.AD_SERVER + "/app/gamebox.apk", tapInstall());
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		PackageInfo gamebox = new PackageInfo();
		gamebox.packageName = "com.a3733.gamebox";
		shadowOf(activity.getPackageManager()).installPackage(gamebox);
		// Clearing the title lets the check below prove that regaining focus, with the package now
		// installed, ran the game runnable, since ExampleActivity.run sets Playing.
		activity.setTitle("");
		popup.getWindow().getDecorView().dispatchWindowFocusChanged(true);
		assertEquals("Playing", activity.getTitle());
		popup.dismiss();
		idle();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void errorPathsEndEveryJob() throws Exception {
		// The server answers this type with an error message, which reaches onAdFailed unchanged.
		AdHolderFactory.getHolder(activity, new FrameLayout(activity), this, "splash").loadAndShow("");
		for (int i = 0; i < 100 && failure == null; i++) {
			idle();
		}
		assertEquals("no ad for type splash", failure);
		// Re-initializing the shared singleton with a port nothing listens on makes later requests
		// fail to connect; init also resets appUrl to empty.
		CoreApi.getInstance().init(activity, "http://127.0.0.1:1", this);
		failure = null;
		ShadowLog.clear();
		AdHolderFactory.getHolder(activity, new FrameLayout(activity), this, "banner").loadAndShow("");
		CoreApi.getInstance().report("show");
		// Wait for all three results: onDone from the failed config request, onAdFailed from the
		// banner request, and an entry under the SDK's log tag.
		for (int i = 0; i < 100 && !(done && failure != null && ShadowLog.getLogsForTag("EvvezaAdSdk").size() > 0); i++) {
			idle();
		}
		assertTrue(done);
		assertTrue(failure, failure.contains("ConnectException"));
		assertTrue(ShadowLog.getLogsForTag("EvvezaAdSdk").get(0).msg.contains("ConnectException"));
		// The config request failed, so this install URL is not the server's app_url.
		assertEquals("http://download.example/apk/gamebox/latest/gamebox_cps176.apk", tapInstall());
	}
	
	@Override
	public final void onDone() {
		done = true;
	}
	
	public final void onAdLoad() {}
	public final void onAdShow() {}
	public final void onAdDismiss() {}
	
	@Override
	public final void onAdFailed(String errorStr) {
		failure = errorStr;
	}
	
}
