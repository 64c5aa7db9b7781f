/*
 * Splash screen that waits one second and then opens ThumbActivity, but only if a network is
 * available. onCreate posts a delayed AUTO_START_APPLICATION message to mHandler, and onDestroy
 * removes it. When the message arrives, the handler checks connectivity and either starts
 * ThumbActivity and finishes, or shows a toast and stays. initUi and showAlert offer a consent
 * path: a dialog whose buttons record the login through PersistentUser and then move on to
 * ThumbActivity.
 */
package com.ixrero.wallpaper.GraffitiSkate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.utils.CheckEUuser;
import com.prisanex.utils.PersistentUser;

public class ShowAdActivity extends Activity {

	private Intent intent;
	private boolean isStart = false;

	AdRequest adRequest;
	private InterstitialAd interstitial;
	private Context context;

	/**
	 * Message code shared by the delayed send, mHandler's switch and removeMessages; all three
	 * must use the same value.
	 */
	private final int AUTO_START_APPLICATION = 100;

	/**
	 * Delay in milliseconds, so the splash stays up for about one second.
	 */
	private final long TIMER_DELAY = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slashscreen);
		// The message goes onto the main-thread queue, so handleMessage runs no earlier than one
		// second after this call and after onCreate has returned.
		mHandler.sendEmptyMessageDelayed(AUTO_START_APPLICATION, TIMER_DELAY);
		context = this;

	}

	@Override
	protected void onDestroy() {
		// Leaving during the splash delay must not start ThumbActivity afterwards.
		mHandler.removeMessages(AUTO_START_APPLICATION);
		super.onDestroy();
	}

	public void initUi() {
		// The one-second auto-start is scheduled when a login is already recorded or when
		// CheckEUuser asks for no hint. Only otherwise does the dialog appear, and navigation then
		// waits for a button press.
		if (PersistentUser.isLogged(context)) {
			mHandler.sendEmptyMessageDelayed(AUTO_START_APPLICATION,
					TIMER_DELAY);
		} else {
			if (CheckEUuser.showCookieHint(context)) {
				showAlert(context);
			} else {
				mHandler.sendEmptyMessageDelayed(AUTO_START_APPLICATION,
						TIMER_DELAY);
			}
		}

	}

	public void showAlert(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.alertmessage);
		// The back key and outside touches cannot close the dialog, so the user has to press one
		// of the two buttons. Both record the login and leave this screen.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		Button mleran_btn = (Button) dialog.findViewById(R.id.leran_btn);
		Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
		ok_btn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				PersistentUser.setLogin(context);
				intent = new Intent(ShowAdActivity.this, ThumbActivity.class);
				startActivity(intent);
				ShowAdActivity.this.finish();
				dialog.dismiss();
			}

		});
		mleran_btn.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				isStart = true;
				PersistentUser.setLogin(context);
				intent = new Intent(ShowAdActivity.this, ThumbActivity.class);
				startActivity(intent);
				// ThumbActivity is started before the browser intent, so the privacy page comes up
				// in front of the wallpaper list. Finishing this activity keeps the back key from
				// returning to the splash.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wallpapers.example/Privacy-policy"));
				startActivity(browserIntent); 
				
				ShowAdActivity.this.finish();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AUTO_START_APPLICATION:
				// When offline, only a toast is shown. The activity stays on the splash and no
				// retry is posted, so the user is not moved on.
				if (isNetworkConnected()) {
					Intent intentMain = new Intent(ShowAdActivity.this, ThumbActivity.class);
					startActivity(intentMain);
					ShowAdActivity.this.finish();
					break;
				}
				Toast.makeText(ShowAdActivity.this, "Network is not connected", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Returns true whenever an active network exists; getActiveNetworkInfo returns null when there
	 * is no default network.
	 */
	private Boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;// There are no active networks.

		} else {
			return true;
		}

	}

}
