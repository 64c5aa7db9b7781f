// Stand-in for Google Mobile Ads' InterstitialAd, which cannot be had here: a type only.
package com.google.android.gms.ads;

public final class InterstitialAd {
}
