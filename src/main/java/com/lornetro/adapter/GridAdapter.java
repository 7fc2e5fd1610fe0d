/*
 * Supplies the main grid's 20 surah buttons and, on a tap, opens SurahActivity with that surah's
 * number, name and aya count. Four arrays run in parallel by grid position, so an entry added or
 * moved in one must be matched in the others.
 */
package com.lornetro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lornetro.last20surahs.CommonData;
import com.lornetro.last20surahs.R;
import com.lornetro.last20surahs.SurahActivity;

public class GridAdapter extends BaseAdapter {
	String suraName[] = { "Al-Alaq", "At-Tin", "Al-Bayyina", "Al-Qadr",
			"Al-Aadiyaat", "Az-Zalzala", "At-Takaathur", "Al-Qariah",
			"Al-Humaza", "Al-Asr", "Quraish", "Al-Fil", "Al-Kawthar",
			"Al-Maun", "An-Nasr", "Al-Kaafiroon", "Al-Ikhlaas", "Al-Masad",
			"An-Naas", "Al-Falaq" };

	int numAyas[] = { 19, 8, 8, 5, 11, 8, 8, 11, 9, 3, 4, 5, 3, 7, 3, 6, 4, 5,
			6, 5 };

	/**
	 * The numbers run in swapped pairs, as do the image names below, so position 0 gives surah 96
	 * and position 1 gives 95.
	 */
	int surahNumber[] = { 96, 95, 98, 97, 100, 99, 102, 101, 104, 103, 106,
			105, 108, 107, 110, 109, 112, 111, 114, 113 };

	public int[] mThumbIds = { R.drawable.btn_sura02, R.drawable.btn_sura01,
			R.drawable.btn_sura04, R.drawable.btn_sura03,
			R.drawable.btn_sura06, R.drawable.btn_sura05,
			R.drawable.btn_sura08, R.drawable.btn_sura07,
			R.drawable.btn_sura10, R.drawable.btn_sura09,
			R.drawable.btn_sura12, R.drawable.btn_sura11,
			R.drawable.btn_sura14, R.drawable.btn_sura13,
			R.drawable.btn_sura16, R.drawable.btn_sura15,
			R.drawable.btn_sura18, R.drawable.btn_sura17,
			R.drawable.btn_sura20, R.drawable.btn_sura19 };

	private Context mContext;

	public GridAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		// The count follows the image array, so the other three arrays must be at least this long.
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		return mThumbIds[position];
	}

	public long getItemId(int position) {
		// Every cell reports id 0, and taps go through the listener each view gets in getView.
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cell size is read from CommonData only when a view is first built, so recycled views
		// keep the size they were given then.
		ImageView imageView;
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			imageView = new ImageView(mContext);
			 imageView.setLayoutParams(new AbsListView.LayoutParams(
					 CommonData.boxWidth, 
					 CommonData.boxHeight)); 
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(20, 20, 20, 20);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(mThumbIds[position]);
		// The listener is replaced on every bind so that a recycled view opens the surah of its
		// current position; tapping cell 1 sends Position 95, SurahName "At-Tin" and NumAyas 8.
		final int pos = position;

		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(mContext, SurahActivity.class);
				i.putExtra("Position", surahNumber[pos]);
				i.putExtra("SurahName", suraName[pos]);
				i.putExtra("NumAyas", numAyas[pos]);
				mContext.startActivity(i);

			}
		});

		return imageView;
	}

}
