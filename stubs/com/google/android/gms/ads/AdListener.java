// Stand-in for the AdMob SDK's AdListener: only what MyAdsUtiltime uses. No ads are served here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
