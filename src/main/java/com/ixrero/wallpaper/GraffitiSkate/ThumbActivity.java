/*
 * Main wallpaper grid, which shows one of two categories and opens a tapped wallpaper in
 * ImageActivity. onCreate builds the views through initialView, which loads the first category,
 * then appends a banner ad and, for users who have not yet agreed, shows the consent dialog. The
 * category field mode (0 or 1) switches between the two lists. Each switch rebuilds lstThumb from
 * a bundled database, plus fixed entries for the first category, and installs a new
 * GridPhotoAdapter. The adapter gets mGridHandler, and taps reach it as messages carrying a list
 * position. Ad and analytics calls follow the activity lifecycle.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prisanex.adapter.GridPhotoAdapter;
import com.prisanex.model.ImageObject;
import com.prisanex.utils.CheckEUuser;
import com.prisanex.utils.DataBaseHelper;
import com.prisanex.utils.PersistentUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThumbActivity extends Activity {

	/**
	 * Wallpapers per row; initialView divides the screen width by it.
	 */
	public static final int NUM_OF_COLUMNS = 3;

	private ListView lstThumbView;
	private ImageView btnBack, btnPrivicey;
	private LinearLayout lnlCategory,lnlCategoryFooter;
	private LinearLayout btnFBCoverCategory;
	private ImageView btnLike,btnShare;
	private View viewFooter;
	/**
	 * Placeholder only; initialView overwrites it before any adapter is created.
	 */
	private int columnWidth = 90;
	
	private AdView adView;
	AdRequest adRequest;

	/**
	 * 0 is the first category (footer, next-category button and privacy button shown). 1 is the
	 * second category (back button shown). setCategoryThumb and backCategory act only from the
	 * other mode, so repeated taps do not reload the list.
	 */
	private int mode = 0;

	// Web
	private String prefixThumb = "http://cdn.wallpapers.example/wallpapers/Thumb/";
	/**
	 * Database file names and the fixed arrays are appended to these prefixes to form the full
	 * thumbnail and full-size URLs.
	 */
	private String prefixOrginal = "http://cdn.wallpapers.example/wallpapers/Original/";

	/**
	 * Replaced by each category load. mGridHandler indexes into whatever list is current, so it
	 * must match the adapter's data.
	 */
	private List<ImageObject> lstThumb;
	private LayoutInflater mInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thumb);
		initialView();
		// initialView has already filled the grid. The banner is added as the last child of
		// mainlayout and loads its ad separately.
		adRequest = new AdRequest.Builder().build();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.mainlayout);
		layout.addView(adView);
		adView.loadAd(adRequest);
		
		// This uses the same consent condition as the splash. Here the dialog only records the
		// login and may open the privacy page; it does not change screens.
		if(!PersistentUser.isLogged(ThumbActivity.this)){
			if (CheckEUuser.showCookieHint(ThumbActivity.this)) {
				showAlert(ThumbActivity.this);
			}
		}
	}
	
	public void showAlert(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.alertmessage);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		Button mleran_btn = (Button) dialog.findViewById(R.id.leran_btn);
		Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
		ok_btn.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				//Login
				PersistentUser.setLogin(context);
				dialog.dismiss();
			}
		});
		mleran_btn.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				//Url
				PersistentUser.setLogin(context);
				// Like the ok button, this records the login before opening the privacy page, so
				// either button finishes the consent step.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wallpapers.example/Privacy-policy"));
				startActivity(browserIntent); 

				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The banner is paused before super.onPause and destroyed before super.onDestroy, and
		// resumed after super.onResume.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session is tied to onStart and onStop, so each period the screen is
		// visible counts as one session.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	// init view in activity
	private void initialView() {
		mInflater = LayoutInflater.from(this);
		// Inflated once with no parent and reused. gatiffiskateData attaches it and
		// gatiffiskateData2 detaches it.
		viewFooter = mInflater.inflate(R.layout.footter_thumb, null);
		btnFBCoverCategory = (LinearLayout) findViewById(R.id.btnFBCoverCategory);
		btnFBCoverCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThumbActivity.this,
						FBCoverActivity.class);
				startActivity(intent);
			}
		});
			
		lnlCategoryFooter = (LinearLayout) viewFooter.findViewById(R.id.lnlCategoryFooter);
		// Setting any click listener makes the footer clickable, so taps on it are absorbed and do
		// nothing.
		lnlCategoryFooter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		//FBLike-Share-Privicey
		btnLike = (ImageView) findViewById(R.id.btnLike);
		btnLike.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ThumbActivity.this.intentViewToBrowser("https://social.example/pages/wallpaper-page-2");
			}
		});
		
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The store link is shared as plain text through the system chooser, which lists
				// the apps that accept it.
				String storeLink = "https://play.google.com/store/apps/details?id=com.ixrero.wallpaper.GraffitiSkate";
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, storeLink);
				// Add data to the intent, the receiving app will decide
				// what to do with it.
				ThumbActivity.this.startActivity(Intent.createChooser(share, "Share"));
			}
		});
		
		btnPrivicey = (ImageView) findViewById(R.id.btnPrivicey);
		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThumbActivity.this.backCategory();
			}
		});
		btnPrivicey.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ThumbActivity.this.intentViewToBrowser("http://wallpapers.example/Privacy-policy");
			}
		});

		lnlCategory = (LinearLayout) findViewById(R.id.btnNextCategory);
		lnlCategory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThumbActivity.this.setCategoryThumb();
			}
		});

		// 8dp converted to pixels. Four such gaps (two edges and two between three columns) are
		// removed before dividing. For example, a 1080px width at density 3 gives 24px gaps: (1080
		// − 96) / 3 = 328px per column.
		float pxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				8, getResources().getDisplayMetrics());
		columnWidth = (int) ((getScreenWidth() - (4 * pxWidth)) / NUM_OF_COLUMNS);

		lstThumbView = (ListView) findViewById(R.id.lstThumb);
		// This only toasts the row position. Opening a wallpaper goes through mGridHandler, which
		// is given to the adapter.
		lstThumbView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Toast.makeText(ThumbActivity.this, position + "",Toast.LENGTH_LONG).show();
			}
		});

		// Must run last, because it uses columnWidth, lnlCategory, btnBack, btnPrivicey and
		// btnFBCoverCategory, all set above.
		gatiffiskateData();
	}

	/**
	 * Starts a fresh list, appends the fixed entries (first database only), then one entry per row
	 * of VideoInfoTB. If opening the database throws IOException, the list keeps only the fixed
	 * entries.
	 */
	private void getDatabase(String nameDB) {
		lstThumb = new ArrayList<ImageObject>();
		setmoreData(nameDB);
		try {
			DataBaseHelper db = new DataBaseHelper(this, nameDB);
			db.opendatabase();

			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			// Index 0 is the constant 0 aliased as _id. getString(1) reads the thumbnail file name
			// and getString(2) the full-size file name.
			String[] sqlSelect = { "0 _id", "videoURLThubnail", "videoURLVideo","isDownload","name"};
			
			String sqlTables = "VideoInfoTB";
			qb.setTables(sqlTables);
			Cursor cursorWord = qb.query(db.myDataBase, sqlSelect, null, null,	null, null, null);
			// For an empty table, moveToFirst leaves the cursor after the last row, so the loop
			// body never runs.
			cursorWord.moveToFirst();
			while (!cursorWord.isAfterLast()) {
				
				String urlVideoThumb = prefixThumb + cursorWord.getString(1); //prefix + name
				String urlvideo = prefixOrginal + cursorWord.getString(2);

				ImageObject io = new ImageObject(urlVideoThumb,
						urlvideo, "", "");
				lstThumb.add(io);
				cursorWord.moveToNext();
			}//end while(Cursor)
			// The cursor is closed before its database, since it reads through that connection.
			cursorWord.close();
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the screen width in pixels.
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		// Falls back to the older width and height getters where getSize is missing. Only the
		// width is returned.
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point.x;
	}

	private void setCategoryThumb() {
		if (mode == 0) {
			this.gatiffiskateData2();
		}
	}

	private void gatiffiskateData() {
		this.getDatabase("gatiffiskate.s3db");

		// The footer is attached only in mode 0; gatiffiskateData2 removes it when switching.
		lstThumbView.addFooterView(viewFooter);
		lstThumbView.setAdapter(new GridPhotoAdapter(this, lstThumb,	columnWidth, mGridHandler));
		lnlCategory.setVisibility(View.VISIBLE);
		lnlCategory.setBackgroundResource(R.drawable.homepagecategorybanner);
		
		btnBack.setVisibility(View.GONE);
		btnPrivicey.setVisibility(View.VISIBLE);
		// Set after the views are updated, so setCategoryThumb and backCategory see the new mode
		// on the next tap.
		mode = 0;
		btnFBCoverCategory.setVisibility(View.GONE);
		
	}

	private void gatiffiskateData2() {
		this.getDatabase("gratifiti1.s3db");

		// A new adapter over the freshly loaded lstThumb replaces the old one, keeping list and
		// handler positions aligned.
		lstThumbView.setAdapter(new GridPhotoAdapter(this, lstThumb,columnWidth, mGridHandler));
		lstThumbView.removeFooterView(viewFooter);
		lnlCategory.setVisibility(View.GONE);
		btnBack.setVisibility(View.VISIBLE);
		btnPrivicey.setVisibility(View.GONE);
		btnFBCoverCategory.setVisibility(View.GONE);
		mode = 1;
	}

	private void backCategory() {
		if (mode == 1) {
			gatiffiskateData();
		}
	}

	/**
	 * Adds fixed entries only for the first database name. thumb[i] is paired with orginal[i] by
	 * index, so both arrays must stay in the same order, and orginal must be at least as long as
	 * thumb (both have 27 entries).
	 */
	private void setmoreData(String name) {
		if (name.equals("gatiffiskate.s3db")) {
			String[] thumb = { "1.girlgraffiti_thumbnail.jpg",
					"2.graffiti cat thumbnail.jpg",
					"3.wall_graffiti_thumbnail.jpg",
					"4.spray_can_thumbnail.jpg",
		

					"1.graffiti_graffiti_thumbnail.jpg",
					"2.joke_graffiti_thubnail.jpg",
					"3.monster_graffiti_thumbnail.jpg",
					"4.graffiti_hand_thumbnail.jpg",
					"5.graffiti_spray_can_thumbnail.jpg",
					"6.graffiti_wizard_thumbnail.jpg",
					"7.graffiti_ghost_thumbnail.jpg",
					"8.graffiti_paint_splat_thumbnail.jpg",
					"9.beautiful_graffiti_girl_thumbnail.jpg",
			
					"11.cool_graffiti_thumbnail.jpg",
					"12.graffiti_surf_thumbnail.jpg",
					"1.graffitimanthumbnail.jpg",
					"2.sharkthumbnail.jpg",
					"3.tigerrealthumb.jpg",
					"4.Dangerthumbnail.jpg",
					"5.skullmethumbnail.jpg",
					"6.revolutiongraffitithumbnail.jpg",
					"7.skateskullpinkthumbnail.jpg",
					"8.skategothumbnail.jpg",
					"9.streetwallthumbnail.jpg",
					"10.yellowtigerthumbnail.jpg",
					"11.greenalienthumbnail.jpg",
					"12.pinktigerthumbnail.jpg"};
			
			String[] orginal = { "1.girl_graffiti_wallpaper.jpg",
					"2.graffiti_cat_wallpaper.jpg",
					"3.wall_graffiti_wallpaper.jpg",
					"4.spray_can_wallpaper.jpg",
				
					"1.graffiti_graffiti_wallpaper.jpg",
					"2.joke_graffiti_wallpaper.jpg",
					"3.monster_graffiti_wallpaper.jpg",
					"4.graffiti_hand_wallpaper.jpg",
					"5.graffiti_spray_can_wallpaper.jpg",
					"6.graffiti_wizard_wallpaper.jpg",
					"7.graffiti_ghost_wallpaper.jpg",
					"8.graffiti_paint_splatt_wallpaper.jpg",
					"9.beautiful_graffiti_girl_wallpaper.jpg",
					
					"11.cool_graffiti_wallpaper.jpg",
					"12.graffiti_surf_wallpaper.jpg",
					"1.graffitimanwallpaper.jpg",
					"2.sharkwallpaper.jpg",
					"3.tigerrealwallpaper.jpg",
					"4.Dangerwallpaper.jpg",
					"5.skullmewallpaper.jpg",
					"6.Revolutiongraffitiwallpaper.jpg",
					"7.skateskullpunkwallpaper.jpg",
					"8.skategowallpaper.jpg",
					"9.streetwallwallpaper.jpg",
					"10.yellowtigerwallpaper.jpg",
					"11.greenalienwallpaper.jpg",
					"12.pinktigerwallpaper.jpg"} ;		
			
			for (int i = 0; i < thumb.length; i++) {
				lstThumb.add(new ImageObject(prefixThumb + thumb[i], 
						prefixOrginal + orginal[i], "", ""));
			}
		}
	}
	
	/**
	 * Any failure, such as no app to handle the URL, is printed instead of crashing the activity.
	 */
	private void intentViewToBrowser(String url) {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			startActivity(browserIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Handles what 0 with an int "position" in the message Bundle, sent through the adapter. The
	 * position indexes the current lstThumb, and that entry's getDetailPath is passed to
	 * ImageActivity as "urlWallpaper". A position outside the list throws.
	 */
	Handler mGridHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 0:
				Bundle bundle = msg.getData();
				int position = bundle.getInt("position");

				Intent intent = new Intent(ThumbActivity.this, ImageActivity.class);
				intent.putExtra("urlWallpaper",lstThumb.get(position).getDetailPath());
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Returns true whenever an active network exists; getActiveNetworkInfo returns null when there
	 * is none.
	 */
	private Boolean isNetworkConnected(){
		ConnectivityManager cm= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;// There are no active networks.
		
		} else {
			return true;
		}
	}
}
