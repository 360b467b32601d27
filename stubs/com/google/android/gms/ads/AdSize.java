// Stand-in for the AdMob SDK's AdSize: only what MyAdsUtiltime uses. No ads are served here.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;// dp

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
