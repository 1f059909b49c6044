/*
 * Runs the launch path end to end and asserts nothing. The splash is shown, and the clock is
 * advanced the 2500 ms it waits so it fires its intent for Main. Main is then built from that same
 * intent, and the titles of its laid-out rows are printed.
 */
package com.qualazo.funingring;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.qualazo.feichanggeiliring.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on the Robolectric host as a launcher would and prints what Main shows.
 * Run it by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Host.mountSdCard();
		FullScreenAdSample splash = Robolectric.buildActivity(FullScreenAdSample.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
		Intent next = shadowOf(splash).getNextStartedActivity();

		// Builds Main from the intent the splash fired, so Main receives whatever that intent
		// carries.
		Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		// Lets the posted layout work run so the list has children to print.
		shadowOf(getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.chapterlistviews);
		System.out.println("== Main shows:");
		// Prints only the rows that were laid out, not every item in the adapter.
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.ItemTitle)).getText());
		}
	}
}
