/*
 * Shows an about page with two click handlers that open web pages, plus a banner area that cycles
 * through local images and a live ad. A background thread sleeps for timerValue milliseconds and
 * then posts a message. The handler, on the main thread, advances adCount, picks the next image or
 * ad request, and starts a fresh thread, so the cycle keeps itself going. onResume starts the
 * cycle and onPause interrupts the sleeping thread to halt it.
 */
package com.lornetro.last20surahs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AboutActivity extends Activity implements Runnable {

	/**
	 * The handler advances this before each check, so it starts at 1 and the first tick shows the
	 * second image.
	 */
	int adCount = 1;
	int timerValue = 3000;
	ImageView adImg;
	AdView adview;
	Thread thread;
	Boolean setListener = false;
	AdRequest adRequest;

	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Counts 2, 3 and 4 swap images every 3 s. From 5 on, each tick loads an ad and then
			// waits 15 s, and the count keeps rising while the network stays up. After a reset to
			// 0, the next tick gives 1 and the first image.
			adCount++;
			if (adCount == 1) {
				adImg.setImageResource(R.drawable.adbanner1);
				timerValue = 3000;
			} else if (adCount == 2) {
				adImg.setImageResource(R.drawable.adbanner2);
				timerValue = 3000;
			} else if (adCount == 3) {
				adImg.setImageResource(R.drawable.adbanner3);
				timerValue = 3000;
			} else if (adCount == 4) {
				adImg.setImageResource(R.drawable.adbanner4);
				timerValue = 3000;
			} else {
				if (isNetworkConnected()) {
					if (setListener == false) {
						adview.setAdListener(new MyAdListener());
						setListener = true;
					}
					
					adRequest = new AdRequest(); //Create a Google Ad Request
					adview.loadAd(adRequest); //Load the ad request
					
					timerValue = 15000;
				} else {
					if (adImg.getVisibility() == View.GONE) {
						adImg.setVisibility(View.VISIBLE);
						adview.setVisibility(View.GONE);
					}
					adCount = 0;
					// A 1 ms wait makes the next tick come at once, restarting the cycle at the
					// first image.
					timerValue = 1;
					setListener = false;
					adview.stopLoading();
				}

			}

			thread.interrupt();
			thread = new Thread(AboutActivity.this);
			thread.start();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		adImg = findViewById(R.id.adimg);
		adview = findViewById(R.id.adView);
		adview.setVisibility(View.GONE);
	}

	public void moreApps(View v) {

		String s = "https://play.google.com/store/apps/developer?id=Sample+Publisher";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
		startActivity(browserIntent);
	}

	public void run() {
		try {

			// An interrupt during the sleep lands in the catch, so no message is posted and that
			// thread's part of the cycle ends.
			Thread.sleep(timerValue);
			myHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClickAdImage(View view) {

		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.sample-publisher.example/"));
		startActivity(browserIntent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		timerValue = 3000;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	protected void onPause() {

		super.onPause();
		adview.stopLoading();
		thread.interrupt();
	}
	
	public boolean isNetworkConnected() {
	    ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = mgr.getActiveNetworkInfo();
	    
	    // getActiveNetworkInfo returns null when there is no active network, which counts as
	    // offline.
	    return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
	}

	// ----------------- AD LISTENER ----------------------
	private class MyAdListener implements AdListener {
		@Override
		public void onDismissScreen(Ad ad) {
			ad.stopLoading();
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

			if (adImg.getVisibility() == View.GONE) {
				adImg.setVisibility(View.VISIBLE);
				adview.setVisibility(View.GONE);
			}
			adCount = 0;
			timerValue = 1;
			setListener = false;
			adview.stopLoading();
			// The sleeping thread is interrupted before a new one starts, so only one timer keeps
			// posting ticks.
			thread.interrupt();
			thread = new Thread(AboutActivity.this);
			thread.start();

		}

		@Override
		public void onLeaveApplication(Ad ad) {

		}

		@Override
		public void onPresentScreen(Ad ad) {

		}

		@Override
		public void onReceiveAd(Ad ad) {
			// A received ad replaces the image banner until a failure or an offline tick swaps
			// them back.
			if (adview.getVisibility() == View.GONE) {
				adview.setVisibility(View.VISIBLE);
				adImg.setVisibility(View.GONE);
			}

		}
	}
}
