/*
 * Attaches ads to a host Activity and offers date and time checks. isAds stores the activity in
 * the shared static host, then at once adds a banner along the top and loads an interstitial that
 * shows itself as soon as it finishes loading. The date checks compare either the device clock or
 * a web server's Date header against the static year/month/day fields and store the answer in
 * bol_open_ads. A static Handler carries countdown updates for an overlay text view from a worker
 * thread. All state is static, so the activity passed in most recently replaces any earlier one.
 */
package com.ss.my.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyAdsUtiltime {
	/**
	 * The activity that ads are attached to, shared by every caller; each isAds or init call
	 * replaces it, so showAD always works on the activity passed in last.
	 */
	public static Activity host;
	public static int year = 2014;
	public static int month = 6;
	public static int day = 14;
	/**
	 * Result of the most recent date check; setMyDate and setInterDate both overwrite it and
	 * return it.
	 */
	private static boolean bol_open_ads = true;

	private static WindowManager windowManager;
	private static WindowManager.LayoutParams params;
	private static TextView countdownView;

	/**
	 * Each screen calls this from onCreate, so every screen gets its own banner and a fresh
	 * interstitial.
	 */
	public static void isAds(Activity context) {
		host = context;
		showAD();
	}

	public static void init(Activity context) {
		host = context;
	}

	private static final String MY_AD_UNIT_ID = "YOUR_PUBLISHER_ID";
	private static InterstitialAd mInterstitial;

	public static void showAD() {
		// If no host has been set yet, nothing is created or loaded.
		if (host != null) {
			System.out.println(" start Google play services ads");

			AdView adView = new AdView(host);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);

			adView.setEnabled(true);
			adView.setVisibility(View.VISIBLE);

			FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params1.gravity = Gravity.TOP;

			// addContentView layers the banner over the layout already set, instead of replacing
			// it; full width and TOP gravity pin it to the top edge.
			host.addContentView(adView, params1);

			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);

			// Each call replaces the shared interstitial, and the listener reads this field, so it
			// acts on the newest ad.
			mInterstitial = new InterstitialAd(host);
			mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					System.out.println("Show Interstitial");

					// Shows the interstitial the moment loading completes, with no other trigger.
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			});

			mInterstitial.loadAd(new AdRequest.Builder().build());

			System.out.println(" load over Google play services ads");
		}
	}
	
	public static void Remove(Activity context){
		
	}

	/**
	 * Created when the class first loads, so posted work runs on that thread's looper; that thread
	 * must have one, such as the main thread.
	 */
	private static Handler hand = new Handler();

	static void MyClose() {
		hand.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	static void MyOpen() {
		hand.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static boolean bol_Time = false;
	public static boolean bol_goTime = true;

	/**
	 * Compares the device date with year/month/day one field at a time. A later year, or a later
	 * month in the same year, gives true without checking further. An equal year and month fall
	 * through to the day, where reaching the same day counts as true.
	 */
	private static boolean setMyDate() {
		if (getSystemYEAR() >= year) {
			if (getSystemYEAR() == year) {
				if (getSystemMONTH() >= month) {
					if (getSystemMONTH() == month) {
						if (getSystemDAY() >= day) {
							bol_open_ads = true;
						} else {
							bol_open_ads = false;
						}
					} else {
						bol_open_ads = true;
					}
				} else {
					bol_open_ads = false;
				}
			} else {
				bol_open_ads = true;
			}
		} else {
			bol_open_ads = false;
		}
		return bol_open_ads;
	}

	/**
	 * Same comparison as setMyDate, but against a web server's date. If the request throws, the
	 * stack trace is printed, date stays null and false is returned without touching bol_open_ads.
	 */
	static boolean setInterDate() {
		int[] date = null;
		try {
			date = getInterDate();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (date != null) {
			System.out.println(date[0]);
			if (date[0] >= year) {
				if (date[0] == year) {
					if (date[1] >= month) {
						if (date[1] == month) {
							if (date[2] >= day) {
								bol_open_ads = true;
							} else {
								bol_open_ads = false;
							}
						} else {
							bol_open_ads = true;
						}
					} else {
						bol_open_ads = false;
					}
				} else {
					bol_open_ads = true;
				}
			} else {
				bol_open_ads = false;
			}
			return bol_open_ads;
		}
		return false;
	}

	/**
	 * Adds a text view straight to the window manager as an overlay. A background thread then
	 * counts from 5 down to 0, sleeping 2000 ms before each step, so the six updates span about 12
	 * seconds.
	 */
	private static void showCountdown(Activity host) {
		windowManager = (WindowManager) host.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.alpha = 80;
		params.x = 0;
		params.y = -100;
		countdownView = new TextView(host);
		countdownView.setText("5");
		countdownView.setTextSize(30);

		windowManager.addView(countdownView, params);

		new Thread(new Runnable() {

			int cont = 5;

			@Override
			public void run() {
				while (cont >= 0) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					updataSystemActivity(cont);
					cont--;
				}
				countdownView.setVisibility(View.GONE);
			}
		}).start();
	}

	public static void runIsAds() {
		hand.post(new Runnable() {
			@Override
			public void run() {}
		});
	}

	/**
	 * The counting thread calls this; the text and layout changes are posted to hand because views
	 * may only be changed on the thread that owns them.
	 */
	public static void updataSystemActivity(final int count) {
		hand.post(new Runnable() {
			@Override
			public void run() {
				countdownView.setText("" + count);
				windowManager.updateViewLayout(countdownView, params);
				System.out.println(count);
			}
		});
	}

	public static int getSystemMONTH() {
		// Calendar months start at zero, so one is added to give 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getSystemTIME() {
		// Calendar.HOUR is the 12-hour clock value, 0 to 11, not 0 to 23.
		return Calendar.getInstance().get(Calendar.HOUR);
	}

	public static int getSystemYEAR() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getSystemDAY() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns true all day on Saturday and Sunday. On weekdays it returns false from 9:00 through
	 * 17:59 and true otherwise; for example, hour 18 on a Tuesday gives true.
	 */
	public static boolean isWeekAndHours() {
		boolean bol_state = true;
		int weel = getWeekOfDate();
		if (weel == 7 || weel == 6) {
			return true;
		}
		int hours = getHours();
		if (hours >= 9 && hours < 18) {// 9点到18点
			bol_state = false;
		} else {
			bol_state = true;
		}

		return bol_state;
	}

	private static int getHours() {
		// Date.getHours gives the local hour from 0 to 23.
		return new Date().getHours();
	}

	private static int getWeekOfDate() {
		Date date = new Date();
		SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
		dateFm.format(date);
		// Maps Calendar's order, which starts on Sunday, to a code that counts from Monday with
		// Sunday as 7; for Wednesday, DAY_OF_WEEK is 4, w becomes 3 and the result is 3.
		int[] weekDaysCode = { 7, 1, 2, 3, 4, 5, 6 };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		return weekDaysCode[w];
	}

	/**
	 * Reads only the connection's Date header; no body is read. The local year/month/day hide the
	 * static reference fields. If the server sends no date, getDate returns 0 and the result is
	 * the epoch's date, which fails the check in setInterDate.
	 */
	public static int[] getInterDate() throws IOException {

		URL url = new URL("http://www.bjtime.cn");// 取得资源对象
		URLConnection uc = url.openConnection();// 生成连接对象
		uc.connect(); // 发出连接
		long ld = uc.getDate(); // 取得网站日期时间

		Date date = new Date(ld); // 转换为标准时间对象

		// 分别取得日期中的年、月、日
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return new int[] { year, month, day };
	}
}
