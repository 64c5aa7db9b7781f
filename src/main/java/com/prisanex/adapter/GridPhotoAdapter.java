/*
 * Lays out a list of photos three to a row and reports taps to a Handler supplied by the caller.
 * Row r covers list indexes 3r, 3r+1 and 3r+2, and any cell past the end of the list is hidden.
 * Each tap posts a Message with what set to 0 and the photo's flat list index under "position", so
 * the Handler's owner decides what a tap does. The list is stored by reference and read afresh on
 * every getCount and getView call.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixrero.wallpaper.GraffitiSkate.R;
import com.prisanex.model.ImageObject;

import java.util.List;

public class GridPhotoAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater mInflater;
	private Context _mcontext;
	private DisplayImageOptions options;
	/**
	 * Public and not copied, so a caller holding the same list sees the same contents the adapter
	 * reads.
	 */
	public List<ImageObject> listPhotoObject;
	/**
	 * Side length, in pixels, of each square cell.
	 */
	private int columWidth = 90;
	/**
	 * Receives one Message per tap and must be set before any cell is tapped.
	 */
	Handler mHandler;

	public GridPhotoAdapter(Context _context,
			List<ImageObject> listPhotoObject,
			int columnwidth, Handler tHandler) {
		super();
		this._mcontext = _context;
		mInflater = LayoutInflater.from(this._mcontext);
		this.listPhotoObject = listPhotoObject;
		this.columWidth = columnwidth;
		this.mHandler = tHandler;
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisc(true).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	// Each row shows up to three photos
	@Override
	public int getCount() {

		int count = 0;
		if (listPhotoObject == null) {
			count = 0;
		}
		else {
			// Rounds the row count up, so a partial last row still counts: 7 photos give 7 / 3 = 2
			// plus 1 for the remainder, which is 3 rows, while 6 give exactly 2.
			int mod = listPhotoObject.size() % 3;
			count = listPhotoObject.size() / 3;
			if (mod > 0) count += 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return listPhotoObject.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.photo_row_grid, null);
			holder = new ViewHolder();

			holder.imageView1 = (ImageView) convertView
					.findViewById(R.id.image1);
			holder.imageView2 = (ImageView) convertView
					.findViewById(R.id.image2);
			holder.imageView3 = (ImageView) convertView
					.findViewById(R.id.image3);
			// The square size is applied only when a row is inflated; recycled rows keep the size
			// they were given then.
			holder.imageView1.setLayoutParams(new LinearLayout.LayoutParams(
					columWidth, columWidth));
			holder.imageView2.setLayoutParams(new LinearLayout.LayoutParams(
					columWidth, columWidth));
			holder.imageView3.setLayoutParams(new LinearLayout.LayoutParams(
					columWidth, columWidth));
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Each cell checks its own flat index. For row 2 of a 7-photo list, index 6 exists, so
		// cell 1 shows; indexes 7 and 8 do not, so cells 2 and 3 are hidden.
		if (position * 3 < listPhotoObject.size()) {
			holder.imageView1.setVisibility(View.VISIBLE);
			imageLoader.displayImage(listPhotoObject.get(position * 3)
					.getThumbPath(), holder.imageView1, options);
			// Set on every bind so a recycled row reports the index it now shows; the final
			// position is captured by the anonymous listener.
			holder.imageView1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message mess = new Message();
					mess.what = 0;
					Bundle bundle = new Bundle();
					// Sends the flat list index, not the row number: row 1, cell 1 sends 3.
					bundle.putInt("position", position * 3);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so the cells that remain
			// stay lined up with the columns above.
			holder.imageView1.setVisibility(View.INVISIBLE);
		}
		if (position * 3 + 1 < listPhotoObject.size()) {
			holder.imageView2.setVisibility(View.VISIBLE);
			imageLoader.displayImage(listPhotoObject.get(position * 3 + 1)
					.getThumbPath(), holder.imageView2, options);
			holder.imageView2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message mess = new Message();
					mess.what = 0;
					Bundle bundle = new Bundle();
					bundle.putInt("position", position * 3 + 1);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {
			holder.imageView2.setVisibility(View.INVISIBLE);
		}
		if (position * 3 + 2 < listPhotoObject.size()) {
			holder.imageView3.setVisibility(View.VISIBLE);
			imageLoader.displayImage(listPhotoObject.get(position * 3 + 2)
					.getThumbPath(), holder.imageView3, options);
			holder.imageView3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message mess = new Message();
					mess.what = 0;
					Bundle bundle = new Bundle();
					bundle.putInt("position", position * 3 + 2);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				}
			});
		} else {

			holder.imageView3.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView imageView1;
		ImageView imageView2;
		ImageView imageView3;
	}
}
