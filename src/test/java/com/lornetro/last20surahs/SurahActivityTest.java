/*
 * Opens Al-Ikhlaas from MainActivity's grid and drives SurahActivity's player with Robolectric's
 * fake clock and MediaPlayer shadow. A 19 s clip is registered for the surah's raw resource, every
 * created player is recorded, and the looper is stepped by hand. The tests check the rows' texts,
 * which row is highlighted as time passes, the play, pause and stop buttons, seeking to a tapped
 * row, and that every player is released on close.
 */
package com.lornetro.last20surahs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lornetro.adapter.ArabicUtilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SurahActivityTest {

	/** Grid cell 16 is surah 112, Al-Ikhlaas: 4 ayas, a 19 s clip, rows start at 0, 4.2, 7.2, 9.7, 12.4 s. */
	private static final int IKHLAAS_CELL = 16;
	/**
	 * An eight-digit hex colour is read as ARGB. It is compared with each row's ColorDrawable
	 * background.
	 */
	private static final int HIGHLIGHT = Color.parseColor("#959ceafe");

	private ActivityController<SurahActivity> controller;
	private SurahActivity surah;
	private ListView list;
	/**
	 * Every player created during a test, so release can be checked on all of them, not only the
	 * one held in surah.mp.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void openFromGrid() {
		// A shadow player's setDataSource fails unless media info was added for that exact URI.
		// MediaInfo(19000, 0) makes a 19 s clip with no preparation delay.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lornetro.last20surahs/"
				+ R.raw.surah_112), new MediaInfo(19000, 0));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.gridview);
		grid.getAdapter().getView(IKHLAAS_CELL, null, grid).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		controller = Robolectric.buildActivity(SurahActivity.class, intent).setup();
		surah = controller.get();
		list = surah.findViewById(R.id.aya_ListView);
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private boolean highlighted(int position) {
		// The adapter is asked for the row again, so the colour reflects its current choice. A
		// background that is not a ColorDrawable throws ClassCastException.
		return ((ColorDrawable) row(position).getBackground()).getColor() == HIGHLIGHT;
	}

	private int image(int id) {
		return shadowOf(((ImageButton) surah.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Advances the clock, then runs the looper a task at a time: the playback poll re-posts itself,
	 * so the looper never goes idle while playing.
	 */
	private void playFor(long ms) {
		// The shadow player's position follows the fake clock, so playback jumps ahead by ms at
		// once. Ten single tasks then let the poll, and anything it posts, run.
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	private void assertRewound() {
		// Runs the pending main-thread tasks first, so the state below is read after any stop or
		// completion handling.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(surah.mp.isPlaying());
		assertEquals(0, surah.mp.getCurrentPosition());
		assertEquals(R.drawable.play_btn, image(R.id.play));
		assertFalse(surah.findViewById(R.id.stop).isEnabled());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertFalse(highlighted(i));
		}
	}

	/** The surah's name, row 0 the unnumbered opening, then each aya with its three texts. */
	@Test
	public void showsEachAyaWithItsTexts() {
		assertEquals("Al-Ikhlaas", ((TextView) surah.findViewById(R.id.txt_SurahName)).getText().toString());
		assertEquals(5, list.getAdapter().getCount());

		View opening = row(0);
		assertEquals(View.GONE, opening.findViewById(R.id.layout_ayah_no).getVisibility());
		assertEquals("In the name of Allah, the most Beneficent, the Marciful.", text(opening, R.id.text_translation));
		assertEquals("Bismi Allahi arrahmani arraheem", text(opening, R.id.text_transliteration));

		View aya = row(2);
		assertEquals(View.VISIBLE, aya.findViewById(R.id.layout_ayah_no).getVisibility());
		assertEquals("2", text(aya, R.id.text_ayah_no));
		// The expected text passes through the same reshaper, so this checks that row 2 shows aya
		// 2, not the shaping itself.
		assertEquals(ArabicUtilities.reshapeSentence("\u0671\u0644\u0644\u0651\u064e\u0647\u064f \u0671\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f"),
				text(aya, R.id.text_ayah));
		assertEquals("Allah, the Eternal Refuge", text(aya, R.id.text_translation));
		assertEquals("Allahu alssamadu", text(aya, R.id.text_transliteration));
	}

	/** Play highlights the row whose time has come; pause, stop, the clip's end, leaving and closing. */
	@Test
	public void playHighlightsRowsUntilStopOrEnd() {
		surah.findViewById(R.id.play).performClick();
		assertTrue(surah.mp.isPlaying());
		assertEquals(R.drawable.pause_btn, image(R.id.play));
		assertTrue(surah.findViewById(R.id.stop).isEnabled());
		// 4300 ms is past row 1's start at 4.2 s and before row 2's at 7.2 s, so only row 1 is
		// highlighted and selected.
		playFor(4300);
		assertTrue(highlighted(1));
		assertFalse(highlighted(0));
		assertEquals(1, list.getSelectedItemPosition());

		surah.findViewById(R.id.play).performClick();
		assertFalse(surah.mp.isPlaying());
		assertEquals(R.drawable.play_btn, image(R.id.play));
		assertTrue(highlighted(1));

		surah.findViewById(R.id.stop).performClick();
		assertRewound();

		surah.findViewById(R.id.play).performClick();
		// 19.5 s is past the 19 s end of the clip, so completion must rewind the same way stop
		// does.
		playFor(19500);
		assertRewound();

		surah.findViewById(R.id.play).performClick();
		// Pausing the activity pauses playback. Destroying it must release surah.mp and every
		// earlier player, which the shadow marks END.
		controller.pause();
		assertFalse(surah.mp.isPlaying());
		assertEquals(R.drawable.play_btn, image(R.id.play));
		controller.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(surah.mp).getState());
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	/** A row tapped while playing is played at once; tapped while paused, the next play starts there. */
	@Test
	public void tappedRowIsPlayedFrom() {
		surah.findViewById(R.id.play).performClick();
		playFor(100);
		// Row 3 starts at 9.7 s. One more looper pass applies the seek, and the position is
		// checked within 100 ms.
		shadowOf(list).performItemClick(3);
		playFor(0);
		assertTrue(surah.mp.isPlaying());
		assertEquals(9700, surah.mp.getCurrentPosition(), 100);
		assertTrue(highlighted(3));

		surah.findViewById(R.id.play).performClick();
		// Tapped while paused, row 2 is highlighted but playback stays paused. Play then resumes
		// at 7.2 s, and 2.6 s later, at 9.8 s, row 3 (from 9.7 s) is highlighted.
		shadowOf(list).performItemClick(2);
		assertFalse(surah.mp.isPlaying());
		assertTrue(highlighted(2));
		assertFalse(highlighted(3));
		surah.findViewById(R.id.play).performClick();
		playFor(0);
		assertTrue(surah.mp.isPlaying());
		assertEquals(7200, surah.mp.getCurrentPosition(), 100);
		playFor(2600);
		assertTrue(highlighted(3));
	}
}
