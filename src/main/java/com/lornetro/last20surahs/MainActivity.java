/*
 * Shows the surah grid, buttons to open the about screen and to share the app, and a banner area
 * that cycles between local images and a live ad. A worker thread sleeps for timerValue
 * milliseconds and posts to a handler on the main thread. The handler moves adCount on, sets the
 * next image or ad request with its delay, and spawns the next worker. onResume starts the loop,
 * onPause interrupts the pending sleep, and ad failures or offline ticks send it back to the first
 * image.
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
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.lornetro.adapter.GridAdapter;

public class MainActivity extends Activity implements Runnable {

	/**
	 * The handler raises this at the start of each call, so image 2 is the first one swapped in.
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
				// This is reached when adCount is 5 or more; while online, every tick asks for a
				// fresh ad and the next tick waits 15 s.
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
					// Zero plus a 1 ms delay means the next tick comes at once with adCount 1,
					// showing the first image.
					adCount = 0;
					timerValue = 1;
					setListener = false;
					adview.stopLoading();
				}

			}

			// The worker that posted this message has already woken, so a new thread is needed for
			// the next tick.
			thread.interrupt();
			thread = new Thread(MainActivity.this);
			thread.start();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		adImg = findViewById(R.id.adimg);
		adview = findViewById(R.id.adView);
		adview.setVisibility(View.GONE);
		GridView gridView = findViewById(R.id.gridview);
		gridView.setAdapter(new GridAdapter(this));
	}

	public void aboutApps(View v) {
		Intent i = new Intent(getBaseContext(), AboutActivity.class);
		startActivity(i);
	}

	public void shareApp(View v) {

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Last 20 Surahs");
		shareIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"I just found this wonderful Islamic App\"Last 20 Surahs\" - Download here: https://play.google.com/store/apps/details?id=com.lornetro.last20surahs");
		// A chooser lets the user pick which app receives the plain-text message.
		startActivity(Intent.createChooser(shareIntent, "Share via"));

	}

	public void run() {
		try {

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
		// Interrupting the sleeping worker ends the loop without posting; onResume starts a new
		// one at the 3 s delay.
		thread.interrupt();
	}
	
	public boolean isNetworkConnected() {
	    ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = mgr.getActiveNetworkInfo();
	    
	    // With no active network the info is null, which counts as offline here.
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

			// On a failed ad, the image banner comes back and the worker is replaced, restarting
			// the image cycle right away.
			if (adImg.getVisibility() == View.GONE) {
				adImg.setVisibility(View.VISIBLE);
				adview.setVisibility(View.GONE);
			}
			adCount = 0;
			timerValue = 1;
			setListener = false;
			adview.stopLoading();
			thread.interrupt();
			thread = new Thread(MainActivity.this);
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
			if (adview.getVisibility() == View.GONE) {
				adview.setVisibility(View.VISIBLE);
				adImg.setVisibility(View.GONE);
			}

		}
	}
}
