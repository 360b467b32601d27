/*
 * Drives the launch activity through Robolectric. The tests check that the preset buttons start,
 * replace and stop vibration patterns, that a button opens activity2, and that the colour,
 * brightness and lock menus change the screen. The last test waits on the analytics SDK's log for
 * resume and pause sessions. JUnit builds a fresh activity per test, but the SDK's state lasts
 * across tests.
 */
package com.ss.zhendong2dai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class activityTest {
	static {
		// Debug mode makes the SDK log under the "MobclickAgent" tag, which
		// resumeAndPauseReachAnalytics polls.
		MobclickAgent.setDebugMode(true);
	}

	private final ActivityController<activity> controller = Robolectric.buildActivity(activity.class).setup();
	private final activity screen = controller.get();
	private final ShadowVibrator vibrator = shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE));

	@Test
	public void buttonsStartReplaceAndStopPatterns() {
		screen.button1.performClick();
		// Repeat 2 means that after the first pass only the last pair, 100 then 400, loops.
		assertArrayEquals(new long[] { 100, 400, 100, 400 }, vibrator.getPattern());
		assertEquals(2, vibrator.getRepeat());
		screen.button4.performClick();
		// A second button replaces the running pattern rather than queueing after it.
		assertArrayEquals(new long[] { 10, 1000, 10, 1000 }, vibrator.getPattern());
		assertTrue(vibrator.isVibrating());
		screen.button5.performClick();
		assertFalse(vibrator.isVibrating());
		// Whatever button0 starts, the lifecycle stop is expected to leave nothing vibrating.
		screen.button0.performClick();
		controller.pause().stop();
		assertFalse(vibrator.isVibrating());
	}

	@Test
	public void switchOpensCustomScreen() {
		screen.buttonSwitch.performClick();
		assertEquals(activity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void colourPicksSetBackgroundInLabelOrder() {
		int[] colours = { Color.WHITE, Color.RED, Color.BLACK, 0xffffd700, 0xffff34b3 };
		for (int i = 0; i < colours.length; i++) {
			shadowOf(screen).clickMenuItem(R.id.setcolor);
			// Each pass reopens the menu and clicks item i of the newest dialog, so item i must
			// set colours[i].
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			assertEquals(colours[i], ((ColorDrawable) screen.llmain.getBackground()).getColor());
		}
	}

	@Test
	public void brightnessPickSetsWindowAndIsPreselectedNextTime() {
		shadowOf(screen).clickMenuItem(R.id.setbright);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 2 is preselected on the first open. Picking item 3 sets brightness 0.25 and becomes
		// the preselection on the next open.
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(3);
		assertEquals(0.25f, screen.getWindow().getAttributes().screenBrightness, 0);
		shadowOf(screen).clickMenuItem(R.id.setbright);
		assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void lockGreysAllButtonsAndUnlockRestores() {
		// Covers all seven buttons, including the one that switches screens.
		Button[] buttons = { screen.button0, screen.button1, screen.button2, screen.button3, screen.button4, screen.button5, screen.buttonSwitch };
		shadowOf(screen).clickMenuItem(R.id.suoping);
		for (Button button : buttons) {
			assertFalse(button.isClickable());
			assertEquals(0xffa8a8a8, button.getCurrentTextColor());
		}
		shadowOf(screen).clickMenuItem(R.id.suoping);
		for (Button button : buttons) {
			assertTrue(button.isClickable());
			assertEquals(Color.BLACK, button.getCurrentTextColor());
		}
	}

	/**
	 * The SDK logs each onResume's session on its own thread, after "onResume called before
	 * onPause" where no onPause came between. Its state outlives each test, so the start's onResume
	 * is waited for and only the next pair is read.
	 */
	@Test
	public void resumeAndPauseReachAnalytics() throws InterruptedException {
		// This first wait consumes the session from setup's onResume, so it cannot be mistaken for
		// the next one.
		waitForSession();
		ShadowLog.clear();
		controller.pause().resume();
		String log = waitForSession();
		assertTrue(log, log.contains("session:") && !log.contains("called before"));
	}

	private static String waitForSession() throws InterruptedException {
		String log = "";
		// Polls every 50 ms for up to 200 tries, about 10 seconds. If no session line appears, it
		// returns the last text it built, and the assertion prints it.
		for (int i = 0; i < 200 && !log.contains("session:"); i++) {
			Thread.sleep(50);
			// The text is rebuilt on every poll because getLogsForTag returns every item logged
			// for the tag so far.
			log = "";
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
				log += item.msg + "\n";
			}
		}
		return log;
	}
}
