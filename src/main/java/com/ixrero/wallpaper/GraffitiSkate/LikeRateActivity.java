/*
 * Shows a page of image buttons that pass store, social and privacy-policy addresses to whichever
 * app can view them, with a banner ad added below the layout's content. onCreate wires the buttons
 * first, then builds the banner, appends it to the mainlayout container and requests an ad, and
 * onDestroy releases the banner. The back button only finishes this activity, which returns to
 * whatever started it.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LikeRateActivity extends Activity {

	private ImageView btnBack,btnRate, btnLike, btnShare;
	private ImageView btn_privacy;
	private AdView adView;
	
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_likerate);
		// Must follow setContentView, because findViewById only searches the inflated layout; a
		// missing id would make the listener setup throw a NullPointerException.
		this.initialView();

		
		adRequest = new AdRequest.Builder().build();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.mainlayout);
		layout.addView(adView);
		
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		// Releasing the banner before the activity's own teardown stops its work and drops its
		// hold on this activity. onCreate assigns adView unconditionally, so no null check is used
		// here.
		adView.destroy();
		super.onDestroy();
	}
	
	private void initialView() {

		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnRate = (ImageView) findViewById(R.id.btnrate);
		btnLike = (ImageView) findViewById(R.id.btnfb);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LikeRateActivity.this.finish();
			}
		});

		btnRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A market: URI resolves only when a store app is installed. Without one, the tap
				// does nothing, as intentViewToBrowser describes.
				LikeRateActivity.this.intentViewToBrowser("market://details?id=com.ixrero.wallpaper.GraffitiSkate");
			}
		});

		btnLike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LikeRateActivity.this.intentViewToBrowser("https://social.example/pages/wallpaper-page-1");
			}
		});
		btn_privacy = (ImageView) findViewById(R.id.btn_privacy);
		btn_privacy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LikeRateActivity.this.intentViewToBrowser("http://wallpapers.example/Privacy-policy");
			}
		});

	}
	
	/**
	 * When no app handles the URI's scheme, the failure is printed and the tap does nothing.
	 */
	private void intentViewToBrowser(String url){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			startActivity(browserIntent); 
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
