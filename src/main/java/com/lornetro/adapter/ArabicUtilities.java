/*
 * Shapes Arabic text for display with ICU's ArabicShaping, then turns the marks that shaping made
 * into isolated presentation forms back into plain marks. If shaping throws, the input comes back
 * unchanged.
 */
package com.lornetro.adapter;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Gives Arabic letters their joined presentation forms.
 */
public class ArabicUtilities {

	private static final ArabicShaping SHAPER = new ArabicShaping(
			ArabicShaping.LETTERS_SHAPE_TASHKEEL_ISOLATED);

	/**
	 * Replaces each Arabic letter with its initial, medial, final or isolated form and lam-alef
	 * pairs with their ligatures; marks and other text are left as they are.
	 */
	public static String reshapeSentence(String sentence) {
		try {
			char[] shaped = SHAPER.shape(sentence).toCharArray();
			// The shaper turns the marks U+064B..U+0652 into their isolated forms, every second
			// code from U+FE70: those go back to the marks.
			for (int i = 0; i < shaped.length; i++) {
				if (shaped[i] >= 0xFE70 && shaped[i] <= 0xFE7E && shaped[i] % 2 == 0) {
					// For example, U+FE76, the isolated fatha, gives 0x064B + 6 / 2 = U+064E, the
					// fatha. Odd codes in the range, which are medial forms, are left alone.
					shaped[i] = (char) (0x064B + (shaped[i] - 0xFE70) / 2);
				}
			}
			return new String(shaped);
		} catch (ArabicShapingException e) {
			return sentence;
		}
	}
}
