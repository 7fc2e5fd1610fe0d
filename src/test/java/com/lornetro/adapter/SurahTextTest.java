/*
 * Checks the two adapter helpers under Robolectric: the parser run on the ensahih XML resource,
 * and the reshaper run on a short mix of Arabic, a space-separated ligature, a mark and Latin
 * text.
 */
package com.lornetro.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lornetro.last20surahs.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurahTextTest {

	@Test
	public void surahTheFileLacksGivesOnlyTheOpeningLine() {
		Context context = RuntimeEnvironment.getApplication();
		// Surah 1 yields no aya from this resource, so the expected list is the opening line
		// alone.
		assertEquals(Arrays.asList("opening"), TranslatedSuraDataParser.getTranslatedAyaList(context,
				context.getResources().getXml(R.xml.ensahih), 1, "opening"));
	}

	@Test
	public void reshapingJoinsLettersAndKeepsMarksAndOtherText() {
		// Ba initial, seen medial, meem final; lam-alef as one ligature; the fatha stays a mark.
		assertEquals("\ufe91\ufeb4\ufee2 \ufefb \ufe97\ufe8e\u064e x1",
				ArabicUtilities.reshapeSentence("\u0628\u0633\u0645 \u0644\u0627 \u062a\u0627\u064e x1"));
	}
}
