// Stand-in for the AdMob SDK's AdView: a plain grey bar of its AdSize, showing no ad and using no
// network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize size = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xff808080);
	}

	public void setAdUnitId(String id) {
	}

	public void setAdSize(AdSize size) {
		this.size = size;
		requestLayout();
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * dp), (int) (size.height * dp));
	}
}
