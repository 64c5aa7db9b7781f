/*
 * Relies on GraffitiSkateApplication having initialised the shared ImageLoader first; the image
 * view is filled asynchronously after onCreate returns.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the full-size wallpaper whose URL comes in the extra urlWallpaper.
 */
public class ImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		ImageView imgWallpaper = (ImageView) findViewById(R.id.imgWallpaper);
		// The call returns before the image arrives, so the view can stay empty for a moment after
		// onCreate.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("urlWallpaper"),
				imgWallpaper);
	}
}
