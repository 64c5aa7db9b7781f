package com.prisanex.model;

/**
 * One wallpaper: its thumbnail URL and its full-size URL. The download flag and name that callers
 * pass are not read by any screen, so they are not kept.
 */
public class ImageObject {

	private String thumbPath;
	private String detailPath;

	public ImageObject(String thumbPath, String detailPath, String isDownload, String name) {
		this.thumbPath = thumbPath;
		this.detailPath = detailPath;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getDetailPath() {
		return detailPath;
	}
}
