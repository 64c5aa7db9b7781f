package com.prisanex.model;

/**
 * One wallpaper: its thumbnail URL, its full-size URL, and its download flag and name as read
 * from VideoInfoTB.
 */
public class ImageObject {

	private String thumbPath;
	private String detailPath;
	private String isDownload;
	private String name;

	public ImageObject(String thumbPath, String detailPath, String isDownload, String name) {
		this.thumbPath = thumbPath;
		this.detailPath = detailPath;
		this.isDownload = isDownload;
		this.name = name;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getDetailPath() {
		return detailPath;
	}
}
