/*
 * Test helpers shared with CoreApiTest, plus a check of the splash-to-game start and the closable
 * bottom banner.
 */
package com.evveza.adsdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public final class ExampleActivityTest {
	
	static void idle() throws InterruptedException {
		// Runs what is queued on the paused main looper, then sleeps so worker threads progress
		// before the next round.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(50);
	}
	
	/** The view with the text, or for null an ad image that came */
	static View find(View root, String text) {
		// Ad images count only once they have a background, since BackgroundLoader sets the
		// picture as background, not as the image drawable.
		if (text == null ? root instanceof ImageView && root.getBackground() != null
				: root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// Depth-first: the first match in child order is returned, null if none.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
	
	static View waitForAd(View root) throws InterruptedException {
		View ad = null;
		for (int i = 0; i < 100 && ad == null; i++) {
			idle();
			ad = find(root, null);
		}
		assertNotNull(ad);
		return ad;
	}
	
	static ExampleActivity startGame() throws InterruptedException {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < 100 && content.getChildCount() == 0; i++) {
			idle();
		}
		// Before the game layout replaces it, the first content child must be an ImageView holding
		// a drawable.
		assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
		// Advances the looper clock five seconds so tasks posted with a delay run, after which the
		// Play button must exist.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNotNull(find(content, "Play"));
		return activity;
	}
	
	@Test
	public void splashThenGameWithClosableBannerAtTheBottom() throws Exception {
		// The banner container is the ad image's parent.
		View banner = (View) waitForAd(startGame().findViewById(android.R.id.content)).getParent();
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		find(banner, "×").performClick();
		assertNull(banner.getParent());
	}
	
}
