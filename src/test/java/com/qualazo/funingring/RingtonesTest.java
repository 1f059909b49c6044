/*
 * Drives Main's play, stop and save buttons against Robolectric's MediaPlayer shadow and a fake
 * media provider. Playing one ringtone releases the last one, and stop ends playback. Saving
 * copies a row's sound to the ringtones folder, registers it with one type flag, sets that system
 * default and shows a toast. tearDown stops playback because MyRingtones.player is static and
 * would otherwise carry over into the next test.
 */
package com.qualazo.funingring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.qualazo.feichanggeiliring.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {

	/**
	 * Stands in for the device's MediaStore: keeps the inserted rows, refuses a second row for the
	 * same file, finds a row by its file and updates it, answers an audio type.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * These lists are static, so the test can read what Main wrote through the registered
		 * provider. The row at index i lives under id i+1. Both lists outlive a test, so they must
		 * be cleared before use.
		 */
		static final List<ContentValues> rows = new ArrayList<>();
		/**
		 * uris.get(i) is the content uri that insert returned for rows.get(i).
		 */
		static final List<Uri> uris = new ArrayList<>();

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The duplicate check looks only at the file path. A second insert for the same path
			// returns null instead of a uri.
			String[] file = {values.getAsString(MediaStore.MediaColumns.DATA)};
			if (query(uri, null, null, file, null).getCount() > 0) {
				return null;
			}
			rows.add(values);
			// Ids are 1-based list positions: the first row gets id 1, so uri .../1 maps to
			// rows.get(0).
			uris.add(ContentUris.withAppendedId(uri, rows.size()));
			return uris.get(uris.size() - 1);
		}

		@Override
		public String getType(Uri uri) {
			return "audio/mpeg";
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Ignores projection, selection and order, and compares args[0] with each row's DATA.
			// Callers must therefore pass the file path as the first selection argument.
			MatrixCursor found = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
			for (int i = 0; i < rows.size(); i++) {
				if (rows.get(i).getAsString(MediaStore.MediaColumns.DATA).equals(args[0])) {
					// Reports the 1-based id, so it matches the uris handed out by insert.
					found.addRow(new Object[] {i + 1});
				}
			}
			return found;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// Ignores the selection and replaces the whole row at id minus one. Any columns left
			// out of values are lost, and the method always reports one row.
			rows.set((int) ContentUris.parseId(uri) - 1, values);
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Deletes nothing and reports zero rows.
			return 0;
		}
	}

	private Main main;
	private ListView list;

	@Before
	public void setUp() {
		Host.mountSdCard();
		Host.connectNetwork(false);
		Host.playAnyMedia();
		main = Host.launchMain();
		list = Host.list(main);
	}

	@After
	public void tearDown() {
		MyRingtones.Stop();
	}

	/**
	 * Fails the test at once if nothing is playing, before shadowOf is handed a null.
	 */
	private static ShadowMediaPlayer playing() {
		assertNotNull(MyRingtones.player);
		return shadowOf(MyRingtones.player);
	}

	@Test
	public void rowTapAndPlayButtonPlayTheirRingtoneStoppingTheLastOne() {
		// Position 0 maps to R.raw.ring1 through MyRingtones.Play.
		list.performItemClick(list.getChildAt(0), 0, 0);
		MediaPlayer first = MyRingtones.player;
		assertEquals(R.raw.ring1, playing().getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());

		View playButton = list.getChildAt(1).findViewById(R.id.btnplay);
		playButton.performClick();
		// Tapping the play button also starts an animation on the button itself.
		assertNotNull(playButton.getAnimation());
		assertEquals(R.raw.ring2, playing().getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
		// END means the first player was released when the second one started.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void stopButtonStopsWhatIsPlaying() {
		list.performItemClick(list.getChildAt(2), 2, 0);
		MediaPlayer player = MyRingtones.player;

		main.findViewById(R.id.stopplay).performClick();
		// Stop clears the static field and leaves the released player in END.
		assertNull(MyRingtones.player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// A second stop with nothing playing must not throw.
		main.findViewById(R.id.stopplay).performClick();
	}

	@Test
	public void saveButtonExportsRowAsChosenSoundType() throws Exception {
		// Registers MediaProvider for the media authority, so MediaStore uris reach it.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// Clears rows left over from an earlier test, since the lists are static.
		MediaProvider.rows.clear();
		MediaProvider.uris.clear();
		String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
				MediaStore.Audio.Media.IS_ALARM};
		int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		int[] toasts = {R.string.savesuccessring, R.string.savesuccesnotify, R.string.savesuccesalam};
		String[] titles = {"Morning Bell", "Night Alarm", "Wind Chime"};

		// Row k is saved as type k, so each title gets a different type: 0 is ringtone, 1 is
		// notification and 2 is alarm.
		for (int k = 0; k < 3; k++) {
			list.getChildAt(k).findViewById(R.id.btnsave).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog lists the R.array.Dialog entries, and item k picks type k.
			assertArrayEquals(main.getResources().getStringArray(R.array.Dialog), shadowOf(dialog).getItems());

			shadowOf(dialog).clickOnItem(k);
			// The expected file is on external storage, in the ringtones folder, named by the
			// decoded title plus .mp3.
			String path = Environment.getExternalStorageDirectory() + "/ringtones/" + titles[k] + ".mp3";
			// The export must match the bundled ring(k+1).mp3 byte for byte. Both paths are
			// relative to the test run's working directory.
			assertArrayEquals(Files.readAllBytes(Paths.get("res/raw/ring" + (k + 1) + ".mp3")),
					Files.readAllBytes(Paths.get(path)));
			ContentValues row = MediaProvider.rows.get(k);
			assertEquals(path, row.getAsString(MediaStore.MediaColumns.DATA));
			assertEquals(titles[k], row.getAsString(MediaStore.MediaColumns.TITLE));
			for (int f = 0; f < 3; f++) {
				// Only the chosen type's flag is true. For example, when k is 1, IS_NOTIFICATION
				// is true and the other two are false.
				assertEquals(f == k, row.getAsBoolean(flags[f]));
			}
			assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
			// The system default for that type points at the uri that insert returned for this
			// row.
			assertEquals(MediaProvider.uris.get(k), RingtoneManager.getActualDefaultRingtoneUri(main, types[k]));
			assertEquals(main.getString(toasts[k]), ShadowToast.getTextOfLatestToast());
			// Picking an item closes the dialog.
			assertFalse(dialog.isShowing());
		}

		// The first title again, now as the alarm: its one row is reused, and the
		// ringtone default still points at it.
		list.getChildAt(0).findViewById(R.id.btnsave).performClick();
		// Item 2 is the alarm. The provider refuses a second row for the same path, so the count
		// stays at three and row 0 now carries the alarm flag.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(3, MediaProvider.rows.size());
		assertTrue(MediaProvider.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
		assertEquals(MediaProvider.uris.get(0), RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM));
		// Setting the alarm leaves in place the ringtone default set for this row in the first
		// round.
		assertEquals(MediaProvider.uris.get(0), RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
	}
}
