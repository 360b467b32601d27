// Stand-in for the AdMob SDK's AdRequest: only what MyAdsUtiltime uses. No ads are served here.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
