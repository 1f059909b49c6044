/*
 * Sets Robolectric's shadows to the device conditions Main depends on, then creates Main through
 * its full lifecycle. Tests call mountSdCard and connectNetwork before launchMain, because Main's
 * footer and its SD card check reflect the state present at launch. playAnyMedia must likewise
 * come before any playback.
 */
package com.qualazo.funingring;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ListView;

import com.qualazo.feichanggeiliring.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host's part around the app: SD card, network and media playback, as a device gives them. */
final class Host {

	private Host() {
	}

	static void mountSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static void connectNetwork(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how ConnectivityManager reports that nothing is connected. A
		// connected network is given as Wi-Fi that is up.
		shadowOf(manager).setActiveNetworkInfo(connected
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
	}

	/** Lets MediaPlayer prepare any source, as one second of sound. */
	static void playAnyMedia() {
		// Robolectric's MediaPlayer shadow needs media info for a source before it can use that
		// source. This provider answers every source with 1000 ms of sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Creates Main as the splash starts it and lays out its list. */
	static Main launchMain() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Runs the tasks that Main posted during setup, so the list rows are laid out and
		// getChildAt returns them.
		shadowOf(getMainLooper()).idle();
		return main;
	}

	static ListView list(Main main) {
		return (ListView) main.findViewById(R.id.chapterlistviews);
	}
}
