/*
 * Keeps one MediaPlayer in a static field that is shared by all callers. Each Play stops and
 * releases the previous player before creating one for the chosen raw resource.
 */
package com.qualazo.funingring;

import android.content.Context;
import android.media.MediaPlayer;

import com.qualazo.feichanggeiliring.R;

/**
 * Plays one bundled ringtone at a time.
 */
public class MyRingtones {

	static MediaPlayer player;

	/**
	 * Stops what is playing, then plays the ringtone of the given list position. The raw ids
	 * follow R.raw.ring1 in list order, as in Main's export.
	 */
	public static void Play(Context context, int position) {
		Stop();
		player = MediaPlayer.create(context, R.raw.ring1 + position);
		player.start();
	}

	/**
	 * Stops and releases what is playing; does nothing when nothing plays.
	 */
	public static void Stop() {
		if (player != null) {
			player.stop();
			player.release();
			// Clearing the field makes a second Stop do nothing, instead of stopping an already
			// released player.
			player = null;
		}
	}
}
