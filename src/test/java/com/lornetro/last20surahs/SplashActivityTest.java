/*
 * Checks SplashActivity as reached from the package's launcher intent. It sizes the grid cells in
 * CommonData from the screen, ignores Back, and after a delay starts MainActivity and finishes. A
 * recreation during the delay must still start MainActivity only once.
 */
package com.lornetro.last20surahs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static SplashActivity launch() {
		// getLaunchIntentForPackage resolves the manifest's launcher activity, so the next line
		// checks that the launcher entry is the splash.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lornetro.last20surahs");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	private static void assertOpensMainAfterTwoSeconds(SplashActivity splash) throws InterruptedException {
		ShadowActivity shadow = shadowOf(splash);
		// Nothing may be started right after setup, so the delay is not skipped.
		assertNull(shadow.peekNextStartedActivity());
		long deadline = System.currentTimeMillis() + 5000;
		// Polls every 50 ms for up to 5 s of real time. If nothing was started, the next read is
		// null and the following line throws NullPointerException.
		while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		Intent next = shadow.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** The launcher entry starts the splash, which sizes the cells, ignores Back and opens MainActivity. */
	@Test
	public void launcherSplashSizesCellsThenOpensMain() throws Exception {
		SplashActivity splash = launch();
		// The default test screen, 320x470 px, takes the branch for screens up to 480x800.
		assertEquals(210, CommonData.boxWidth);
		assertEquals(210, CommonData.boxHeight);
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertOpensMainAfterTwoSeconds(splash);
	}

	/**
	 * At mdpi 1 dp is 1 px, so the screen is 1440x2560 px, outside the size branch. The expected
	 * 160 comes from the dimension resources.
	 */
	@Test
	@Config(qualifiers = "w1440dp-h2560dp-mdpi")
	public void screenWithoutBranchTakesDimensionResources() throws Exception {
		SplashActivity splash = launch();
		assertEquals(160, CommonData.boxWidth);
		assertEquals(160, CommonData.boxHeight);
		assertOpensMainAfterTwoSeconds(splash);
	}

	@Test
	public void splashRecreatedDuringDelayOpensMainOnce() throws Exception {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// recreate destroys the first splash and builds a second one while the first one's delay
		// is still pending.
		controller.recreate();
		Thread.sleep(3000);
		// The application's shadow sees activities started by either instance, so the null on the
		// second read shows MainActivity was started once.
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertNull(app.getNextStartedActivity());
	}
}
