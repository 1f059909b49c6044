package com.qualazo.funingring;

import android.content.Context;
import android.media.MediaPlayer;

import com.qualazo.feichanggeiliring.R;

/**
 * Plays one bundled ringtone at a time.
 */
public class MyRingtones {

	/** Raw id of the ringtone at list position 0; the others follow it, as in Main's export. */
	private static final int FIRST_RINGTONE = R.raw.ring1;

	static MediaPlayer player;

	/**
	 * Stops what is playing, then plays the ringtone of the given list position.
	 */
	public static void Play(Context context, int position) {
		Stop();
		player = MediaPlayer.create(context, FIRST_RINGTONE + position);
		player.start();
	}

	/**
	 * Stops and releases what is playing; does nothing when nothing plays.
	 */
	public static void Stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
