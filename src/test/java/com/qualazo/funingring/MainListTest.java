/*
 * Checks what Main shows on launch against the bundled database. It covers the ad footer with and
 * without a network, the three rows with their first theme, a changed copy of the database picked
 * up on the next launch, and the redirect when no SD card is mounted. setUp gives each test a
 * mounted card and no network, and each test launches Main itself.
 */
package com.qualazo.funingring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.guohead.sdk.GuoheAdLayout;
import com.qualazo.feichanggeiliring.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

	@Before
	public void setUp() {
		Host.mountSdCard();
		Host.connectNetwork(false);
	}

	/**
	 * getChildAt counts only laid-out rows, so the row index equals the list position only while
	 * the list is unscrolled.
	 */
	private static TextView title(ListView list, int row) {
		return (TextView) list.getChildAt(row).findViewById(R.id.ItemTitle);
	}

	@Test
	public void footerHoldsAdLayoutOnlyWithNetwork() {
		RelativeLayout footer = (RelativeLayout) Host.launchMain().findViewById(R.id.adLayout);
		assertEquals(0, footer.getChildCount());

		// The network state is read at launch, so a fresh Main is launched to see the footer with
		// a network.
		Host.connectNetwork(true);
		footer = (RelativeLayout) Host.launchMain().findViewById(R.id.adLayout);
		assertEquals(1, footer.getChildCount());
		assertTrue(footer.getChildAt(0) instanceof GuoheAdLayout);
	}

	@Test
	public void firstLaunchCopiesDatabaseAndListsRowsByPositionInTheme() {
		Main main = Host.launchMain();
		ListView list = Host.list(main);

		assertTrue(main.getDatabasePath("database.s3db").exists());
		// The bundled database holds three books. Each is shown as its position plus one, a dot,
		// and the decoded title.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1.Morning Bell", title(list, 0).getText().toString());
		assertEquals("2.Night Alarm", title(list, 1).getText().toString());
		assertEquals("3.Wind Chime", title(list, 2).getText().toString());
		// theme 0: yellow label, common text colour
		View row = list.getChildAt(0).findViewById(R.id.ChapterlistItemLayout);
		assertEquals(R.drawable.booklabel_yellow, shadowOf(row.getBackground()).getCreatedFromResId());
		assertEquals(main.getResources().getColor(R.color.chapterlist_item_common),
				title(list, 0).getCurrentTextColor());
	}

	@Test
	public void laterLaunchOpensCopiedDatabaseAndShowsUndecodableTitleAsOne() {
		// The first launch copies the database. A fourth book is then added to that copy: id 9,
		// built from book 1's bookimg, with the title plain, which does not decode. The second
		// launch lists it, which proves that it opened the existing copy.
		File copy = Host.launchMain().getDatabasePath("database.s3db");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO books SELECT 9, ?, bookimg, 9 FROM books WHERE bookid = 1",
				new Object[] {"plain"});
		db.close();

		ListView list = Host.list(Host.launchMain());
		assertEquals(4, list.getAdapter().getCount());
		// Position 3 gives the number 4, and 1 takes the place of the title that fails to decode.
		assertEquals("4.1", title(list, 3).getText().toString());
	}

	@Test
	public void withoutSdCardStartsNoSdCardAndFinishes() {
		// Overrides the mounted state from setUp before launch, because Main checks it while being
		// created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Main main = Host.launchMain();

		assertEquals(noSdCard.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Main hands over to noSdCard and finishes itself.
		assertTrue(main.isFinishing());
	}
}
