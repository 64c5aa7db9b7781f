package com.ixrero.wallpaper.GraffitiSkate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.prisanex.adapter.CoverAdapter;

/**
 * Lists the covers of CoverAdapter; a tap on one opens it in ImageActivity.
 */
public class FBCoverActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fbcover);
		ListView lstCover = (ListView) findViewById(R.id.lstCover);
		lstCover.setAdapter(new CoverAdapter(this));
	}
}
