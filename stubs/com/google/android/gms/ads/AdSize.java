// Stand-in for Google Mobile Ads' AdSize, which cannot be had here: the banner size only.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
