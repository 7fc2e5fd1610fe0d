/*
 * Builds MainActivity under Robolectric and checks its entry points. The test clicks views and
 * reads the intent the shadow activity recorded, since Robolectric does not start the target. A
 * grid cell opens SurahActivity with its surah's extras, Share wraps a plain-text send in a
 * chooser, and About leads on to a store link.
 */
package com.lornetro.last20surahs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText searches the whole window and ignores case. The first match is
		// clicked, and no match throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** The grid holds 20 cells sized from CommonData; a cell opens its surah. */
	@Test
	public void gridCellsOpenTheirSurah() {
		// The cell size is static state that SplashActivity normally sets. This test skips the
		// splash, so the size is set here before the grid is built.
		CommonData.boxWidth = 210;
		CommonData.boxHeight = 210;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.gridview);
		assertEquals(20, grid.getAdapter().getCount());
		// Position 2 gives the cell whose intent, below, carries surah 98. Its layout params must
		// carry the size set above.
		View cell = grid.getAdapter().getView(2, null, grid);
		assertEquals(210, cell.getLayoutParams().width);
		assertEquals(210, cell.getLayoutParams().height);

		cell.performClick();
		Intent surah = shadowOf(main).getNextStartedActivity();
		assertEquals(SurahActivity.class.getName(), surah.getComponent().getClassName());
		// The extras are read with a default of 0, so a missing extra fails the assertion as 0
		// instead of throwing.
		assertEquals(98, surah.getIntExtra("Position", 0));
		assertEquals("Al-Bayyina", surah.getStringExtra("SurahName"));
		assertEquals(8, surah.getIntExtra("NumAyas", 0));
	}

	/** Share sends the app's text through a chooser. */
	@Test
	public void shareSendsTextThroughChooser() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, "Share");
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the package id inside the shared text is checked, not the whole message.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lornetro.last20surahs"));
	}

	/** About opens AboutActivity, whose More apps opens the store link. */
	@Test
	public void aboutOpensAboutWhoseMoreAppsOpensStore() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, "About");
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

		// The recorded intent is used to build AboutActivity itself, since the click only recorded
		// it.
		AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		click(aboutActivity, "More apps");
		Intent store = shadowOf(aboutActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher",
				store.getDataString());
	}
}
