/*
 * Checks FullScreenAdSample with the splash drawable as background. Without a network it shows a
 * plain RelativeLayout, and with a network it shows an AdView. It then starts Main and finishes
 * after a 2500 ms delay.
 */
package com.qualazo.funingring;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.madhouse.android.ads.AdView;
import com.qualazo.feichanggeiliring.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Returns the first child of the window's content frame, which is the view given to
	 * setContentView.
	 */
	private static View content(FullScreenAdSample splash) {
		return ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void showsSplashWithoutNetworkThenStartsMainAfterDelay() {
		Host.connectNetwork(false);
		// Created only, so that the clock stands where onCreate posted the switch to Main.
		FullScreenAdSample splash = Robolectric.buildActivity(FullScreenAdSample.class).create().get();

		View shown = content(splash);
		assertEquals(RelativeLayout.class, shown.getClass());
		assertEquals(R.drawable.splash, shadowOf(shown.getBackground()).getCreatedFromResId());

		// 2499 ms is one short of the delay, so Main must not have started yet and the splash must
		// still be open.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2499));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The extra millisecond reaches 2500 ms and runs the posted task, which starts Main and
		// finishes the splash.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void showsSplashOnAdViewWithNetwork() {
		Host.connectNetwork(true);
		// setup runs the full lifecycle with a network connected, so the AdView takes the place of
		// the plain layout.
		FullScreenAdSample splash = Robolectric.buildActivity(FullScreenAdSample.class).setup().get();

		View shown = content(splash);
		assertTrue(shown instanceof AdView);
		assertEquals(R.drawable.splash, shadowOf(shown.getBackground()).getCreatedFromResId());
	}
}
