/*
 * Covers the viewer, the cover list and the thumbnail adapter. One test writes a real 40 by 30 PNG
 * and waits for ImageActivity to show it. One taps the twelfth cover and reads the intent the
 * click started. One checks the size and the loading URI of an ImageAdapter cell.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prisanex.adapter.CoverAdapter;
import com.prisanex.adapter.ImageAdapter;
import com.prisanex.model.ImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The full-size viewer, the cover screen and ImageAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ImageAndCoverTest {

	@Test
	public void imageActivityShowsImageAtUrlWallpaper() throws Exception {
		// A real file on disk lets the image loader decode through a file URI with no network
		// involved.
		File png = File.createTempFile("wallpaper", ".png");
		png.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
				.putExtra("urlWallpaper", "file://" + png.getAbsolutePath());
		ImageView view = Robolectric.buildActivity(ImageActivity.class, intent).setup().get()
				.findViewById(R.id.imgWallpaper);

		Drawable shown = null;
		// The bitmap is decoded on a loader thread and then handed to the main looper. Each pass
		// therefore sleeps 25 ms and drains the main looper, for at most 200 passes, or about five
		// seconds, until a BitmapDrawable appears.
		for (int i = 0; i < 200 && !(shown instanceof BitmapDrawable); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			shown = view.getDrawable();
		}
		assertTrue(shown instanceof BitmapDrawable);
		// The 40 by 30 size ties the shown bitmap to the file written above.
		assertEquals(40, ((BitmapDrawable) shown).getBitmap().getWidth());
		assertEquals(30, ((BitmapDrawable) shown).getBitmap().getHeight());
	}

	@Test
	public void coverScreenListsThirtyCoversAndTapOpensOriginal() {
		FBCoverActivity activity = Robolectric.buildActivity(FBCoverActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.lstCover);
		CoverAdapter covers = (CoverAdapter) list.getAdapter();
		assertEquals(30, covers.getCount());

		// Position 11 is the twelfth cover, and its click must start ImageActivity with that
		// cover's Original URL as the extra.
		covers.getView(11, null, list).findViewById(R.id.imgCover).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://cdn.example/wallpapers/Original/2.fashionpen-timeline-cover.jpg",
				intent.getStringExtra("urlWallpaper"));
	}

	@Test
	public void imageAdapterGivesSquareCellPerImageWithItsThumbnail() {
		// The last argument, 120, becomes both the width and the height of each cell's image, as
		// the asserts below check.
		ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
				new ImageObject("http://thumbs.example/a.jpg", "", "", ""),
				new ImageObject("http://thumbs.example/b.jpg", "", "", "")), 120);
		assertEquals(2, adapter.getCount());

		View cell = adapter.getView(1, null, null);
		ImageView image = cell.findViewById(R.id.imgImageRow);
		assertEquals(120, image.getLayoutParams().width);
		assertEquals(120, image.getLayoutParams().height);
		// The key the loader records for a view is the URI followed by a size suffix, so only its
		// start is compared.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(image).startsWith("http://thumbs.example/b.jpg"));
	}
}
