/*
 * Starts whichever activity the manifest declares as launcher and checks the splash flow. With a
 * network, ShowAdActivity starts ThumbActivity once a second of main-looper time has passed, and
 * then finishes. Without a network it shows a toast and stays open. launch reads the class from
 * the launch intent, so these tests follow the manifest rather than a fixed class.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.prisanex.adapter.GridPhotoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Starts the app as the launcher does; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Activity launch() throws ClassNotFoundException {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException at once if the launcher entry is not an Activity.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(main, launcher).setup().get();
	}

	@Test
	public void launcherOpensThumbActivityAfterOneSecond() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof ShowAdActivity);
		// 900 ms is just short of the one-second delay, so nothing may have started yet; the next
		// 100 ms crosses the delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ThumbActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		ThumbActivity thumb = Robolectric.buildActivity(ThumbActivity.class, next).setup().get();
		ListView list = thumb.findViewById(R.id.lstThumb);
		// ThumbActivity adds a footer, so ListView wraps the grid adapter in a
		// HeaderViewListAdapter, and it is unwrapped here to reach the rows.
		GridPhotoAdapter rows = (GridPhotoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		System.out.println("Launcher started " + splash.getClass().getSimpleName() + "; it opened ThumbActivity showing "
				+ rows.listPhotoObject.size() + " wallpapers in " + rows.getCount() + " rows");
	}

	@Test
	public void withoutNetworkSplashShowsToastAndStays() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the splash treat the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity splash = launch();
		// Two seconds is well past the one-second delay, so any start that had been scheduled
		// would show up here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals("Network is not connected", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}
}
