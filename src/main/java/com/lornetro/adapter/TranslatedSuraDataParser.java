/*
 * Walks the pull parser once, from its current event to the end of the document. It adds the text
 * of each aya found under a sura tag whose index equals the requested number. The caller's opening
 * line always comes first. On a parse or read error the trace is printed and the ayas read so far
 * are returned.
 */
package com.lornetro.adapter;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads one surah's ayas from an XML resource of the form
 * {@code <sura index="N"><aya>text</aya>...</sura>}.
 */
public class TranslatedSuraDataParser {

	/**
	 * Returns the opening line followed by the texts of the given surah's ayas, in order. Other
	 * surahs are skipped, so a surah the file lacks gives the opening line alone.
	 */
	public static ArrayList<String> getTranslatedAyaList(Context context, XmlPullParser xpp,
			int suraPosition, String opening) {
		ArrayList<String> ayaList = new ArrayList<String>();
		ayaList.add(opening);
		boolean inSura = false;
		try {
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xpp.getName().equals("sura")) {
						// Every sura tag resets the flag, so collecting stops at the next surah. A
						// missing or non-numeric index throws NumberFormatException, which is not
						// caught here.
						inSura = Integer.parseInt(xpp.getAttributeValue(null, "index")) == suraPosition;
					} else if (inSura && xpp.getName().equals("aya")) {
						ayaList.add(xpp.nextText());
					}
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ayaList;
	}
}
