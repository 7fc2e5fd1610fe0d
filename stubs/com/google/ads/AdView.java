/*
 * Stand-in for the ad SDK's ad slot (com.google.ads.AdView), not the real SDK. This machine has no
 * ad network, so every loadAd is answered "no ad" (onFailedToReceiveAd with NO_FILL) on the main
 * thread after loadAd has returned, as a network answers later; stopLoading drops an answer not
 * yet delivered.
 */
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mListener;

	private final Runnable mNoFill = new Runnable() {
		@Override
		public void run() {
			if (mListener != null) {
				mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
			}
		}
	};

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Ignores the request, unlike the SDK, which fetches an ad and may call onReceiveAd.
	 */
	public void loadAd(AdRequest request) {
		mHandler.post(mNoFill);
	}

	@Override
	public void stopLoading() {
		mHandler.removeCallbacks(mNoFill);
	}
}
