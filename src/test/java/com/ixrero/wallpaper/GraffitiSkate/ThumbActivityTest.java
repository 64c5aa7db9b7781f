/*
 * Drives ThumbActivity with Robolectric. The home category lists 27 plus 4 wallpapers in an
 * 11-row, three-column grid with one footer; the next category lists 5 with no footer, and Back
 * returns home. Other tests tap a cell, follow the like, share and privacy buttons, and answer the
 * EU cookie hint. The rest check GridPhotoAdapter's row arithmetic and that DataBaseHelper fails
 * on a name missing from assets.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.prisanex.adapter.GridPhotoAdapter;
import com.prisanex.model.ImageObject;
import com.prisanex.utils.DataBaseHelper;
import com.prisanex.utils.PersistentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The wallpaper list: categories, taps, links and the cookie hint. */
@RunWith(RobolectricTestRunner.class)
public class ThumbActivityTest {

	private static final String THUMB = "http://cdn.wallpapers.example/wallpapers/Thumb/";
	private static final String ORIGINAL = "http://cdn.wallpapers.example/wallpapers/Original/";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Field initialisers run for each test instance, so every test starts from a new activity on
	 * the home category.
	 */
	private final ThumbActivity activity = Robolectric.buildActivity(ThumbActivity.class).setup().get();
	private final ListView list = activity.findViewById(R.id.lstThumb);

	private GridPhotoAdapter grid() {
		// The footer makes ListView wrap the grid adapter, so it is unwrapped to reach the photo
		// list and the rows.
		return (GridPhotoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertHomeCategory() {
		List<ImageObject> photos = grid().listPhotoObject;
		// The 27 and the 4 are two runs of wallpapers joined in order: index 26 is the last of the
		// first run and index 27 the first of the second.
		assertEquals(27 + 4, photos.size());
		assertEquals(THUMB + "1.girlgraffiti_thumbnail.jpg", photos.get(0).getThumbPath());
		assertEquals(THUMB + "12.pinktigerthumbnail.jpg", photos.get(26).getThumbPath());
		assertEquals(THUMB + "13.skate_ramp_thumbnail.jpg", photos.get(27).getThumbPath());
		assertEquals(ORIGINAL + "16.night_skater_wallpaper.jpg", photos.get(30).getDetailPath());
		// 31 wallpapers at three per row round up to 11 rows.
		assertEquals(11, grid().getCount());
		// Only the home category carries the footer; the next category has none.
		assertEquals(1, list.getFooterViewsCount());
		assertEquals(View.VISIBLE, visibility(R.id.btnNextCategory));
		assertEquals(View.VISIBLE, visibility(R.id.btnPrivicey));
		assertEquals(View.GONE, visibility(R.id.btnBack));
	}

	@Test
	public void opensOnHomeCategoryWithBannerAd() {
		assertHomeCategory();
		ViewGroup main = activity.findViewById(R.id.mainlayout);
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void nextCategoryShowsSecondDatabaseOnlyAndBackReturnsHome() {
		click(R.id.btnNextCategory);
		List<ImageObject> photos = grid().listPhotoObject;
		assertEquals(5, photos.size());
		assertEquals(THUMB + "1.subway_train_thumbnail.jpg", photos.get(0).getThumbPath());
		assertEquals(ORIGINAL + "5.board_deck_wallpaper.jpg", photos.get(4).getDetailPath());
		assertEquals(0, list.getFooterViewsCount());
		// Off the home category the next and privacy buttons hide and Back appears; returning home
		// reverses all three.
		assertEquals(View.GONE, visibility(R.id.btnNextCategory));
		assertEquals(View.GONE, visibility(R.id.btnPrivicey));
		assertEquals(View.VISIBLE, visibility(R.id.btnBack));

		click(R.id.btnBack);
		assertHomeCategory();
	}

	@Test
	public void tappingCellOpensItsWallpaper() {
		// In row 1 at three per row, image2 is the middle cell, wallpaper index 4.
		View row = grid().getView(1, null, list);
		row.findViewById(R.id.image2).performClick();
		// Idling runs anything the click left queued on the main looper before the started intent
		// is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent intent = nextStarted();
		assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(ORIGINAL + "1.graffiti_graffiti_wallpaper.jpg", intent.getStringExtra("urlWallpaper"));
	}

	@Test
	public void likeSharePrivacyOpenTheirLinks() {
		click(R.id.btnLike);
		Intent like = nextStarted();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals(Uri.parse("https://social.example/pages/wallpaper-page-2"), like.getData());

		click(R.id.btnShare);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent rides inside the chooser as EXTRA_INTENT and carries the store page as
		// plain text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.ixrero.wallpaper.GraffitiSkate",
				share.getStringExtra(Intent.EXTRA_TEXT));

		click(R.id.btnPrivicey);
		Intent privacy = nextStarted();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals(Uri.parse(ShowAdActivityTest.PRIVACY), privacy.getData());
	}

	private ThumbActivity euUserWithHint() {
		// A German SIM with no recorded login makes ThumbActivity raise the hint while it is set
		// up.
		ShowAdActivityTest.setSimCountry("de");
		ThumbActivity eu = Robolectric.buildActivity(ThumbActivity.class).setup().get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(PersistentUser.isLogged(app));
		return eu;
	}

	@Test
	public void hintOkRecordsLoginAndCloses() {
		ThumbActivity eu = euUserWithHint();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ok_btn).performClick();

		assertTrue(PersistentUser.isLogged(app));
		assertFalse(dialog.isShowing());
		// Unlike the splash, answering here only records the login and dismisses the hint; the
		// activity starts nothing and stays open.
		assertNull(shadowOf(eu).getNextStartedActivity());
		assertFalse(eu.isFinishing());
	}

	@Test
	public void hintLearnMoreRecordsLoginOpensPrivacyAndCloses() {
		ThumbActivity eu = euUserWithHint();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.leran_btn).performClick();

		assertTrue(PersistentUser.isLogged(app));
		assertFalse(dialog.isShowing());
		assertEquals(Uri.parse(ShowAdActivityTest.PRIVACY), shadowOf(eu).getNextStartedActivity().getData());
	}

	@Test
	public void gridRowsRoundUpAndHideEmptyCellsOfLastRow() {
		List<ImageObject> photos = new ArrayList<ImageObject>();
		for (int i = 0; i < 7; i++) {
			photos.add(new ImageObject(THUMB + i, ORIGINAL + i, "", ""));
		}
		GridPhotoAdapter seven = new GridPhotoAdapter(activity, photos, 90, null);
		assertEquals(3, seven.getCount());
		View last = seven.getView(2, null, list);
		assertEquals(View.VISIBLE, last.findViewById(R.id.image1).getVisibility());
		assertEquals(View.INVISIBLE, last.findViewById(R.id.image2).getVisibility());
		assertEquals(View.INVISIBLE, last.findViewById(R.id.image3).getVisibility());

		// Six photos fill exactly two rows, and a null list counts as zero rows instead of
		// throwing.
		assertEquals(2, new GridPhotoAdapter(activity, photos.subList(0, 6), 90, null).getCount());
		assertEquals(0, new GridPhotoAdapter(activity, null, 90, null).getCount());
	}

	@Test(expected = IOException.class)
	public void databaseMissingFromAssetsFailsToOpen() throws IOException {
		// No asset has this name, so opening it for the copy throws IOException before any
		// database is opened.
		new DataBaseHelper(app, "missing.s3db").opendatabase();
	}
}
