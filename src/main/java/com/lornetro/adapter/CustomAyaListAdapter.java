/*
 * Builds one list row per aya from three parallel string lists that share an index: Arabic text,
 * translation and transliteration. getView inflates a row layout once, caches its child views in a
 * ViewHolder stored as the view's tag, and rebinds those cached views on each call. The row whose
 * index equals the shared CommonData.pos gets a tinted background, and every other row is reset to
 * white.
 */
package com.lornetro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetro.last20surahs.CommonData;
import com.lornetro.last20surahs.R;

import java.util.List;

public class CustomAyaListAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> arabicList;
	private List<String> translatedAyaList;
	private List<String> transAyaList;
	private static final String FONTS_LOCATION_PATH = "fonts/AnjaliOldLipi.ttf";
	int selected;

	public CustomAyaListAdapter(Context context, List<String> arabic,
			List<String> translatedAyaList, List<String> transAyaList, int suraPosition) {
		mContext = context;
		arabicList = arabic;
		this.translatedAyaList = translatedAyaList;
		this.transAyaList = transAyaList;
	}

	@Override
	public int getCount() {
		// The row count comes from the Arabic list only, so the other two lists must hold at least
		// as many entries or getView fails on a missing index.
		return arabicList.size();
	}

	@Override
	public Object getItem(int position) {
		return arabicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		
		String arabicAya = arabicList.get(position);

		
		
		String arabic = ArabicUtilities.reshapeSentence(arabicAya);
		
		String translatedAya = translatedAyaList.get(position);
		String transAya = transAyaList.get(position);
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;

		// A holder is built only when the list has no recycled row to offer; otherwise it is
		// pulled back from the tag set below, which skips repeated view lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_ayas, null);
			holder = new ViewHolder();
			holder.txtAyahNo = convertView
					.findViewById(R.id.text_ayah_no);
			holder.txtArabic = convertView.findViewById(R.id.text_ayah);
			holder.txtTransliteration = convertView.findViewById(R.id.text_transliteration);
			holder.txtTranslation = convertView.findViewById(R.id.text_translation);
			holder.ayahNo = convertView
					.findViewById(R.id.layout_ayah_no);
			holder.ayahRow = convertView
					.findViewById(R.id.ayah_row);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Typeface face = Typeface.createFromAsset(mContext.getAssets(), FONTS_LOCATION_PATH);
		
		// Row 0 hides its number box, and any later row shows its own index, so row 3 reads "3".
		if (position == 0) {

			holder.ayahNo.setVisibility(View.GONE);
		} else {
			holder.ayahNo.setVisibility(View.VISIBLE);
			holder.txtAyahNo.setText(String.valueOf(position));

		}
		
		holder.txtArabic.setTypeface(face);
		holder.txtArabic.setText(arabic);
		holder.txtTransliteration.setText(transAya);
		holder.txtTranslation.setText(translatedAya);
		
		
		// The row is reset to white first because a recycled row may still carry the highlight
		// from the position it showed before.
		holder.ayahRow.setBackgroundColor(Color.WHITE);
		if (position == CommonData.pos) {
			holder.ayahRow.setBackgroundColor(Color.parseColor("#959ceafe"));
			
		}

		return convertView;
	}

	private class ViewHolder {
		
		TextView txtAyahNo;
		TextView txtArabic;
		TextView txtTranslation;
		TextView txtTransliteration;
		LinearLayout ayahNo;
		LinearLayout ayahRow;
	}

}
