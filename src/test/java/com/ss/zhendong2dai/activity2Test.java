/*
 * Drives activity2 through Robolectric. The four seek bars fill the wait/vibrate slots of one
 * looping vibration pattern and its labels, and the test checks the stop button, the stop on
 * pause, the lock menu toggle and the colour dialog. JUnit builds a fresh instance per test, so
 * each test gets its own activity and vibrator shadow.
 */
package com.ss.zhendong2dai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class activity2Test {
	/**
	 * setup runs create, start and resume, so the screen is live before any field below reads it.
	 */
	private final ActivityController<activity2> controller = Robolectric.buildActivity(activity2.class).setup();
	private final activity2 screen = controller.get();
	private final ShadowVibrator vibrator = shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE));

	@Test
	public void seekBarsSetTheirSlotAndRestartTheLoop() {
		// Progress 3 is expected to show as 10 in both the pattern and the first label.
		screen.seekBar0.setProgress(3);
		screen.seekBar1.setProgress(400);
		screen.seekBar2.setProgress(500);
		screen.seekBar3.setProgress(1000);
		// The slots run wait, vibrate, wait, vibrate. A repeat of 0 loops the whole pattern from
		// its first entry.
		assertArrayEquals(new long[] { 10, 400, 500, 1000 }, vibrator.getPattern());
		assertEquals(0, vibrator.getRepeat());
		assertEquals("Wait 1 (ms): 10", screen.text0.getText().toString());
		assertEquals("Vibrate 1 (ms): 400", screen.text1.getText().toString());
		assertEquals("Wait 2 (ms): 500", screen.text2.getText().toString());
		assertEquals("Vibrate 2 (ms): 1000", screen.text3.getText().toString());
		assertTrue(vibrator.isVibrating());
		screen.button5.performClick();
		assertFalse(vibrator.isVibrating());
		// Moving a bar restarts vibration, so the following pause and stop must be what ends it.
		screen.seekBar1.setProgress(300);
		controller.pause().stop();
		assertFalse(vibrator.isVibrating());
	}

	@Test
	public void lockHidesBarsAndColourSetsBackground() {
		SeekBar[] bars = { screen.seekBar0, screen.seekBar1, screen.seekBar2, screen.seekBar3 };
		// button5 fits here because a Button is a TextView.
		TextView[] texts = { screen.text0, screen.text1, screen.text2, screen.text3, screen.button5 };
		shadowOf(screen).clickMenuItem(R.id.suoping);
		for (SeekBar bar : bars) {
			assertEquals(View.INVISIBLE, bar.getVisibility());
		}
		for (TextView text : texts) {
			assertFalse(text.isClickable());
			// While locked, every label and the button are greyed with this exact colour and
			// ignore clicks.
			assertEquals(0xffa8a8a8, text.getCurrentTextColor());
		}
		// The same menu item toggles back. Unlocking restores white labels and a black button.
		shadowOf(screen).clickMenuItem(R.id.suoping);
		for (SeekBar bar : bars) {
			assertEquals(View.VISIBLE, bar.getVisibility());
		}
		assertEquals(Color.WHITE, screen.text3.getCurrentTextColor());
		assertEquals(Color.BLACK, screen.button5.getCurrentTextColor());
		assertTrue(screen.button5.isClickable());
		shadowOf(screen).clickMenuItem(R.id.setcolor);
		// Item 4 of the colour dialog is expected to give the same background as in the main
		// screen's test.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals(0xffff34b3, ((ColorDrawable) screen.llmain.getBackground()).getColor());
	}
}
