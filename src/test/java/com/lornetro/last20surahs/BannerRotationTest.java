/*
 * Checks MainActivity's rotating ad banner. A helper polls every 20 ms of real time, running the
 * main looper's pending tasks each time, until the banner's drawable changes. The test walks
 * banners 1 to 4, the ad-slot request with its no-fill answer, an offline cycle and a paused
 * activity. The AdRequest kept in main.adRequest shows whether a new request was made.
 */
package com.lornetro.last20surahs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.google.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerRotationTest {

	private static int banner(ImageView adImg) {
		// Robolectric records the resource id a drawable was created from, so each banner is
		// identified by its drawable resource.
		return shadowOf(adImg.getDrawable()).getCreatedFromResId();
	}

	/** Runs the main looper until the banner changes, or fails after limitMs of real time. */
	private static int nextBanner(ImageView adImg, long limitMs) throws InterruptedException {
		int shown = banner(adImg);
		long deadline = System.currentTimeMillis() + limitMs;
		// If the banner never changes, the loop ends at the deadline and returns the unchanged id,
		// so the caller's assertEquals fails.
		while (banner(adImg) == shown && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return banner(adImg);
	}

	/** Banners rotate every 3 s, then the ad slot is asked; no ad, or no network, brings banner 1. */
	@Test
	public void bannersRotateThenFallBackToBannerOne() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ImageView adImg = main.findViewById(R.id.adimg);
		assertEquals(R.drawable.adbanner1, banner(adImg));

		// Clicking the banner is expected to start a view of the publisher's page, read back from
		// the recorded intent.
		adImg.performClick();
		assertEquals("http://www.sample-publisher.example/",
				shadowOf(main).getNextStartedActivity().getDataString());

		assertEquals(R.drawable.adbanner2, nextBanner(adImg, 4000));
		assertEquals(R.drawable.adbanner3, nextBanner(adImg, 4000));
		assertEquals(R.drawable.adbanner4, nextBanner(adImg, 4000));
		// The next tick asks the ad slot; its no-ad answer brings banner 1 at once, not after 15 s.
		assertEquals(R.drawable.adbanner1, nextBanner(adImg, 4000));
		AdRequest asked = main.adRequest;
		assertNotNull(asked);
		assertEquals(R.drawable.adbanner2, nextBanner(adImg, 4000));

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the "no network" case.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(R.drawable.adbanner3, nextBanner(adImg, 4000));
		assertEquals(R.drawable.adbanner4, nextBanner(adImg, 4000));
		// Offline, the tick falls back to banner 1 without a new request.
		assertEquals(R.drawable.adbanner1, nextBanner(adImg, 4000));
		// assertSame proves that the offline tick built no new AdRequest.
		assertSame(asked, main.adRequest);

		controller.pause();
		// After pause the banner is expected to stay on 1, so nextBanner runs out its 4 s limit
		// and returns the same id.
		assertEquals(R.drawable.adbanner1, nextBanner(adImg, 4000));
	}
}
