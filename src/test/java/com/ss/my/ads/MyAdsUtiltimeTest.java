/*
 * Checks three things in the ads helpers. The launch screen's banner and interstitial, and the
 * date and working-hours getters of both MyAdsUtiltime and Utiltime, read with the default time
 * zone shifted to chosen local times. The test also covers setInterDate, which compares a date
 * fetched over HTTP from a local socket with the static year, month and day. The default zone and
 * the proxy properties are global to the JVM, so restore resets them after every test.
 */
package com.ss.my.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.ss.zhendong2dai.Utiltime;
import com.ss.zhendong2dai.activity;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyAdsUtiltimeTest {
	/**
	 * Captured when the test instance is built, before any test moves the default zone.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restore() {
		TimeZone.setDefault(zone);
		// Without clearing these, later tests would send plain HTTP to a port that is already
		// closed.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void isAdsPutsBannerOnTopAndShowsInterstitialOnceLoaded() {
		activity screen = Robolectric.buildActivity(activity.class).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The banner is expected as the content frame's second child, pinned to the top.
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// loadAd posts its callback to the main looper, so nothing loads until the looper is
		// idled. After that the listener is expected to call show, which logs "show".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("show", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	/** Moves local time to the given day of this week at hour:minute:30, by the zone's offset. */
	private static Calendar at(int dayOfWeek, int hour, int minute) {
		Calendar local = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		local.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		local.set(Calendar.HOUR_OF_DAY, hour);
		local.set(Calendar.MINUTE, minute);
		local.set(Calendar.SECOND, 30);
		// The offset is chosen so that now, read in the default zone, equals the built UTC wall
		// time. For example, if it is Monday 10:00:00 UTC and the target is Wednesday 17:59:30,
		// the offset is 55h59m30s. The offset can also be negative, since DAY_OF_WEEK stays within
		// the current week. The :30 seconds keep the minute from changing during the test.
		TimeZone.setDefault(new SimpleTimeZone((int) (local.getTimeInMillis() - System.currentTimeMillis()), "test"));
		return local;
	}

	@Test
	public void deviceDateAndWorkingHours() {
		Calendar local = at(Calendar.WEDNESDAY, 17, 59);
		assertEquals(local.get(Calendar.YEAR), MyAdsUtiltime.getSystemYEAR());
		// Calendar months count from zero, while the getters are expected to count from one.
		assertEquals(local.get(Calendar.MONTH) + 1, MyAdsUtiltime.getSystemMONTH());
		assertEquals(local.get(Calendar.DAY_OF_MONTH), MyAdsUtiltime.getSystemDAY());
		assertEquals(5, MyAdsUtiltime.getSystemTIME());
		assertEquals(local.get(Calendar.YEAR), Utiltime.getSystemYEAR());
		assertEquals(local.get(Calendar.MONTH) + 1, Utiltime.getSystemMONTH());
		assertEquals(local.get(Calendar.DAY_OF_MONTH), Utiltime.getSystemDAY());
		assertEquals(5, Utiltime.getSystemTIME());
		// The boundary is exact: 17:59 on a Wednesday is expected false, 18:00 true. Early Monday
		// and weekend noon are also expected true.
		assertFalse(MyAdsUtiltime.isWeekAndHours());
		at(Calendar.WEDNESDAY, 18, 0);
		assertTrue(MyAdsUtiltime.isWeekAndHours());
		at(Calendar.MONDAY, 8, 59);
		assertTrue(MyAdsUtiltime.isWeekAndHours());
		at(Calendar.SATURDAY, 12, 0);
		assertTrue(MyAdsUtiltime.isWeekAndHours());
		at(Calendar.SUNDAY, 12, 0);
		assertTrue(MyAdsUtiltime.isWeekAndHours());
	}

	/** Answers one request, of any form, with the given Date header. */
	private static void answer(final ServerSocket server, final String date) {
		// The accept runs on its own thread because setInterDate blocks the test thread until the
		// reply arrives.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (Socket socket = server.accept()) {
					// One read drains the request without parsing it. Content-Length 0 plus
					// Connection: close let the client finish at once.
					socket.getInputStream().read(new byte[4096]);
					OutputStream out = socket.getOutputStream();
					out.write(("HTTP/1.1 200 OK\r\nDate: " + date + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
					out.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Test
	public void networkDateIsComparedWithTheSetDate() throws Exception {
		// With the set date at 14 June 2014 in UTC, a 13 June reply is expected false and a 1 July
		// reply true.
		MyAdsUtiltime.year = 2014;
		MyAdsUtiltime.month = 6;
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		MyAdsUtiltime.day = 14;
		Field open = MyAdsUtiltime.class.getDeclaredField("bol_open_ads");
		open.setAccessible(true);
		// Port 0 takes any free port, and a backlog of 1 is enough for one request at a time.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The JDK's HTTP proxy properties send a plain-HTTP fetch to this socket, whatever
			// host it names.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + server.getLocalPort());
			answer(server, "Fri, 13 Jun 2014 12:00:00 GMT");
			assertFalse(MyAdsUtiltime.setInterDate());
			answer(server, "Tue, 01 Jul 2014 12:00:00 GMT");
			assertTrue(MyAdsUtiltime.setInterDate());
		}
		// The server is closed by now, so the fetch fails. The failed call returns false, yet
		// bol_open_ads is expected to stay true from the earlier success.
		assertFalse(MyAdsUtiltime.setInterDate());
		assertTrue(open.getBoolean(null));
	}
}
