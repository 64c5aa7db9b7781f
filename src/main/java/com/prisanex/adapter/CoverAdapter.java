/*
 * Feeds a fixed set of wallpaper thumbnails to a list or grid and opens the full-size image when
 * one is tapped. The thumbnail and full-size file-name arrays are parallel: the name at a position
 * in one pairs with the name at the same position in the other, and each is joined to its own base
 * path to form a URL. getView reuses rows through a ViewHolder kept in the view tag. It asks the
 * shared ImageLoader singleton for the thumbnail and sets a click that starts ImageActivity with
 * the full-size URL in the "urlWallpaper" extra.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixrero.wallpaper.GraffitiSkate.ImageActivity;
import com.ixrero.wallpaper.GraffitiSkate.R;

public class CoverAdapter extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater mInflater;
	private Context _mcontext;
	/**
	 * Built once in the constructor and shared by every row, so all thumbnails load with the same
	 * placeholder and caching rules.
	 */
	private DisplayImageOptions options;
	private int columWidth = 90;
	private String prefixThumb = "http://cdn.example/wallpapers/Thumb/";
	private String prefixOrginal = "http://cdn.example/wallpapers/Original/";
	/**
	 * Thumbnail file names. Their count sets getCount, so this array must stay the same length as
	 * orginal for each row to have a full-size partner.
	 */
	private String[] thumb = new String[] {
			"1.dragonfly-thubnail.jpg",
			"2.peace-fish-thubnail.jpg",
			"3.Hearts-pink-blue-thubnail.jpg", 
			"4.Japanese-girl-fan-thubnail.jpg", 
			"5.Candy-cane-heart-thubnail.jpg",
			"6.Cupcake-cherry-star-thubnail.jpg", 
			"7.Strawberry-glitter-thubnail.jpg", 
			"8.Bumble-fly-thumbnail.jpg",
			"9.Monkey-line-thubnail.jpg",
			"10.Cute-dog-thubnail.jpg",
			"1.bluebell-thumbnail.jpg",
			"2.fashionpen-thubnail.jpg",
			"3.Fashionista-thubnail.jpg",
			"4.Nautical-cherry-rope-thumbnail.jpg", 
			"5.Girl-thumbnail.jpg",
			"6.Diamond-strike-thumbnail.jpg",
			"7.rose-love-sparkle-thumbnail.jpg",
			"8.sparkle-girl-thumbnail.jpg", 
			"9.perfect-butterflies-thumbnail.jpg",
			"10.Lips-love-thumbnail.jpg", 
			"11.50'sgirl-thumbnail.jpg", 
			"12.karen-heart-thumbnail.jpg",
			"13.Outside-thumbnail.jpg",
			"14.print-thubnail.jpg",
			"15.heart-see-thumbnail.jpg", 
			"16.star-thumbnail.jpg",
			"17.glass-thumbnail.jpg",
			"18.green-garden-thumbnail.jpg",
			"19.sea-thumbnail.jpg",
			"20.jay-thumbnail.jpg"};
	/**
	 * Full-size file names, matched to thumb by index: position 0 shows thumb[0], and a tap on it
	 * opens orginal[0].
	 */
	private String[] orginal = new String[] {
			"1.Dragonfly Timeline cover.png",
			"2.Peace-fish-timeline cover.png",
			"3.Hearts-pink-blue-timeline cover.png",
			"4.Japanese-girl-fan-timeline-cover.png",
			"5.Candy-cane-heart-timeline-cover.png", 
			"6.Cupcake-cherry-star-timeline-cover.png",
			"7.Straberry-glitter-timeline-cover.png",
			"8.Bumble-fly-Timelinecover.png", 
			"9.Monkey-line-timeline-cover.png",
			"10.Cute-dog.png",
			"1.Bluebell-timline-cover.jpg",
			"2.fashionpen-timeline-cover.jpg",
			"3.Fashionista-timeline-cover.jpg",
			"4.Nautical-cherry-rose -timeline-cover.jpg", 
			"5.Girl-timeline-cover.jpg",
			"6.Diamond-strike-timeline-cover.jpg",
			"7.Rose-love-spark-timeline-cover.jpg",
			"8.sparkle-girl-timeline-cover.jpg", 
			"9.perfect-butterflies-timeline-cover.jpg",
			"10.Lips-love-timeline-cover.jpg", 
			"11.50'sgirl-timeline-cover.jpg", 
			"12.Karen-heart-timeline cover.jpg",
			"13.outside-timeline-cover.jpg",
			"14.print-timeline-cover.jpg", 
			"15.heart-see-timeline-cover.jpg",
			"16.star-timeline-cover.jpg", 
			"17.glass-timeline-cover.jpg", 
			"18.green-garden-timeline-cover.jpg", 
			"19.sea-timeline-cover.jpg",
			"20.jay-timeline-cover.jpg"
			};

	public CoverAdapter(Context _context) {
		super();
		this._mcontext = _context;
		mInflater = LayoutInflater.from(this._mcontext);
		// Shows ic_empty when the URI is empty and clipping_picture while the download runs, and
		// keeps loaded images in both the memory and the disc cache.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showStubImage(R.drawable.clipping_picture)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	@Override
	public int getCount() {
		// One row per thumbnail name; a null array yields an empty view instead of an exception.
		return thumb == null ? 0 : thumb.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the bare file name, without the base path.
		return thumb[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Inflates and looks up the ImageView only for a new row; recycled rows take the holder
		// back from the tag and skip findViewById.
		if (convertView == null) {

			// With a null root, the layout's own layout_ attributes on its top view are not
			// applied against the parent.
			convertView = mInflater.inflate(R.layout.row_cover, null);
			holder = new ViewHolder();

			holder.imageViews = (ImageView) convertView
					.findViewById(R.id.imgCover);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Runs on every bind, because a recycled view still shows the previous row's image until
		// the loader replaces it.
		imageLoader.displayImage(
				prefixThumb + thumb[position], holder.imageViews,
				options);
		// The listener is replaced on each bind so a recycled view opens the wallpaper for its
		// current position, which the final parameter lets the anonymous class capture.
		holder.imageViews.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(_mcontext, ImageActivity.class);
				intent.putExtra("urlWallpaper",prefixOrginal + orginal[position]);
				_mcontext.startActivity(intent);

				
			}
		});
		return convertView;
	}

	public class ViewHolder {
		ImageView imageViews;
	}
}
