/*
 * Checks LikeRateActivity: an AdView is the last child of mainlayout, each link button starts an
 * ACTION_VIEW intent to its page, and Back finishes the screen. clickOpens clicks a view and
 * returns the data of the intent the click started.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeRateActivityTest {

	/**
	 * JUnit creates a new instance for each test method, so every test gets a freshly built
	 * activity.
	 */
	private final LikeRateActivity activity = Robolectric.buildActivity(LikeRateActivity.class).setup().get();

	private Uri clickOpens(int id) {
		activity.findViewById(id).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData();
	}

	@Test
	public void buttonsOpenTheirPagesAndBackCloses() {
		ViewGroup main = activity.findViewById(R.id.mainlayout);
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);

		assertEquals(Uri.parse("market://details?id=com.ixrero.wallpaper.GraffitiSkate"), clickOpens(R.id.btnrate));
		assertEquals(Uri.parse("https://social.example/pages/wallpaper-page-1"), clickOpens(R.id.btnfb));
		assertEquals(Uri.parse(ShowAdActivityTest.PRIVACY), clickOpens(R.id.btn_privacy));

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateWithNoAppStoreDoesNotCrash() {
		// With checkActivities(true), startActivity throws when nothing resolves the intent. The
		// test passes only if the rate click survives an unresolvable market intent without
		// starting anything or finishing.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.btnrate).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
