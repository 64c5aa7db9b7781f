/*
 * Shows one thumbnail per ImageObject, loading each by its thumb path through the shared
 * ImageLoader into a square view of the width given at construction. Rows are recycled through a
 * ViewHolder kept in the view tag, and this adapter sets no click handling.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class ImageAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context _mcontext;
	private LayoutInflater mInflater;
	private List<ImageObject> listImageObject;
	/**
	 * Side length, in pixels, of each square thumbnail; 90 applies only until the constructor
	 * overwrites it.
	 */
	private int columWidth = 90;
	private DisplayImageOptions options;

	public ImageAdapter(Context _context,List<ImageObject> tListImageObject, int columnwidth) {
		this._mcontext = _context;
		mInflater = LayoutInflater.from(this._mcontext);
		this.columWidth = columnwidth;
		this.listImageObject = tListImageObject;
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture).imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisc(true).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		// A null list shows as empty rather than throwing.
		return listImageObject == null ? 0 : listImageObject.size();
	}

	@Override
	public Object getItem(int position) {
		return listImageObject.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.row_image, null);
			holder = new ViewHolder();

			holder.imageViews = (ImageView) convertView
					.findViewById(R.id.imgImageRow);

			// The size is set only when a row is inflated; a recycled row keeps it.
			holder.imageViews.setLayoutParams(new LinearLayout.LayoutParams(
					columWidth, columWidth));
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Called on every bind so a recycled view loads the thumbnail for its current position in
		// place of the previous one.
		imageLoader.displayImage(
				listImageObject.get(position).getThumbPath(),holder.imageViews, options);

		return convertView;
	}

	public class ViewHolder {
		ImageView imageViews;
	}
}
