/*
 * Screen for building a custom vibration pattern with four sliders. Each slider sets one 10 to
 * 1000 ms entry of a shared four-element pattern and at once restarts vibration, looping the whole
 * pattern. The stop button and onStop cancel it. The menu offers the same color, brightness and
 * lock options as the main screen; here, locking hides the sliders and greys the labels. Ads are
 * attached after the layout is set.
 */
package com.ss.zhendong2dai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.my.ads.MyAdsUtiltime;

public class activity2 extends Activity {

	private Vibrator vibrator;
	/**
	 * Flipped by the lock menu item; true means the controls can be used.
	 */
	private boolean unlocked = true;
	// 初始化部分频率（这里频率以毫秒为单位）
	long interval1 = 10;
	long interval2 = 10;
	long interval3 = 10;
	long interval4 = 10;
	/**
	 * The interval values are copied into the array when it is built, so each listener has to
	 * write pattern[i] as well as its interval field, which is used only for the label text. Slots
	 * 0 and 2 are pauses; slots 1 and 3 are vibration lengths.
	 */
	long pattern[] = { interval1, interval2, interval3, interval4 };// 构造震动频率的数组参数
	Button button5;
	LinearLayout llmain;

	TextView text0, text1, text2, text3;
	SeekBar seekBar0, seekBar1, seekBar2, seekBar3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		llmain = findViewById(R.id.llmain2);
		text0 = findViewById(R.id.text0);
		text0.setText(getResources().getString(R.string.frequency1) + interval1);
		seekBar0 = findViewById(R.id.seek0);
		// The slider runs from 0 to 1000, so together with the clamp below each entry stays
		// between 10 and 1000 ms.
		seekBar0.setMax(1000);
		seekBar0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Fires on every step of a drag, whatever fromUser is, so each move restarts
				// vibration; progress 4, for example, becomes 10.
				progress = progress < 10 ? 10 : progress;
				interval1 = progress;
				// Slot 0 is the delay before the first buzz in each loop.
				pattern[0] = interval1;
				openZD(pattern);
				text0.setText(getResources().getString(R.string.frequency1)
						+ interval1);
			}
		});
		text1 = findViewById(R.id.text1);
		text1.setText(getResources().getString(R.string.frequency2) + interval2);
		seekBar1 = findViewById(R.id.seek1);
		seekBar1.setMax(1000);
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				progress = progress < 10 ? 10 : progress;
				interval2 = progress;
				// Slot 1 is the length of the first buzz.
				pattern[1] = interval2;
				openZD(pattern);
				text1.setText(getResources().getString(R.string.frequency2)
						+ interval2);
			}
		});
		text2 = findViewById(R.id.text2);
		text2.setText(getResources().getString(R.string.frequency3) + interval3);
		seekBar2 = findViewById(R.id.seek2);
		seekBar2.setMax(1000);
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				progress = progress < 10 ? 10 : progress;
				interval3 = progress;
				// Slot 2 is the pause between the two buzzes.
				pattern[2] = interval3;
				openZD(pattern);
				text2.setText(getResources().getString(R.string.frequency3)
						+ interval3);
			}
		});
		text3 = findViewById(R.id.text3);
		text3.setText(getResources().getString(R.string.frequency4) + interval4);
		seekBar3 = findViewById(R.id.seek3);
		seekBar3.setMax(1000);
		seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				progress = progress < 10 ? 10 : progress;
				interval4 = progress;
				// Slot 3 is the length of the second buzz.
				pattern[3] = interval4;
				openZD(pattern);
				text3.setText(getResources().getString(R.string.frequency4)
						+ interval4);
			}
		});
		
		button5 = findViewById(R.id.button5);
		button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				vibrator.cancel();
			}
		});
		// Must follow setContentView, which would otherwise drop the added banner.
		MyAdsUtiltime.isAds(this);
	}

	/**
	 * Repeat index 0 loops all four entries, including the first delay; with every slot at 10, one
	 * cycle is 10 ms off, 10 on, 10 off, 10 on, or 40 ms.
	 */
	public void openZD(long[] pattern) {
		vibrator.cancel();
		vibrator.vibrate(pattern, 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		// The looping pattern would keep running after the screen is hidden, so it is cancelled
		// here.
		vibrator.cancel();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = true;

		switch (item.getItemId()) {
		case R.id.setcolor:
			this.selectColor();
			break;
		case R.id.setbright:
			this.selectBright();
			break;
		case R.id.suoping:
			unlocked = !unlocked;
			// unlocked starts true, so the first press locks the controls.
			setButtonVis(unlocked);
			break;
		default:
			b = false;
		}
		// Returns false for unknown items so the framework can handle them.
		return b;
	}

	/**
	 * Last brightness row chosen, preselected when the dialog reopens; 2 is the 50% row.
	 */
	private int brightnessIndex = 2;

	/**
	 * 选择亮度的Dialog
	 */
	public void selectBright() {
		final String items[] = { "100%", "75%", "50%", "25%", "10%" };
		new AlertDialog.Builder(this)
				.setTitle(R.string.selectBrightness)
				.setSingleChoiceItems(items, brightnessIndex,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								Toast.makeText(getApplicationContext(),
										items[item], Toast.LENGTH_SHORT).show();
								brightnessIndex = item;
								switch (item) {
								case 0:// 100%

									SetBright(1.0f);
									break;
								case 1:// 75%

									SetBright(0.75f);
									break;
								case 2:// 50%

									SetBright(0.5f);
									break;
								case 3:// 25%

									SetBright(0.25f);
									break;
								case 4:// 10%

									SetBright(0.1f);
									break;
								default:

									SetBright(1.0f);
									break;
								}
								// A single-choice list stays open after a tap, so it is closed
								// here.
								dialog.cancel();
							}
						}).show();
	}

	/**
	 * Overrides the system brightness for this window only, with values from 0 to 1; the
	 * attributes must be set back for the change to apply.
	 */
	private void SetBright(float light) {
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.screenBrightness = light;
		this.getWindow().setAttributes(lp);
	}

	public void selectColor() {
		final String items[] = { "white", "red", "black", "yellow", "pink" };

		new AlertDialog.Builder(this)
				.setTitle(R.string.selectColor)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						Toast.makeText(getApplicationContext(), items[item],
								Toast.LENGTH_SHORT).show();
						switch (item) {
						case 0:// white
							llmain.setBackgroundColor(Color.WHITE);
							break;
						case 1:// red
							llmain.setBackgroundColor(Color.RED);
							break;
						case 2:// black
							llmain.setBackgroundColor(Color.BLACK);
							break;
						case 3:// yellow
							llmain.setBackgroundColor(0xffffd700);
							break;
						case 4:// pink
							llmain.setBackgroundColor(0xffff34b3);
							break;
						default:
							llmain.setBackgroundColor(Color.BLACK);
						}
					}
				}).show();
	}

	/**
	 * Hiding the sliders is what stops their values from changing, since they have no other lock;
	 * labels and the stop button only lose clickability and turn grey.
	 */
	public void setButtonVis(boolean bol) {

		text0.setClickable(bol);
		if (bol) {
			seekBar0.setVisibility(View.VISIBLE);
			seekBar1.setVisibility(View.VISIBLE);
			seekBar2.setVisibility(View.VISIBLE);
			seekBar3.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the sliders' space in the layout, so the labels do not move when
			// locked.
			seekBar0.setVisibility(View.INVISIBLE);
			seekBar1.setVisibility(View.INVISIBLE);
			seekBar2.setVisibility(View.INVISIBLE);
			seekBar3.setVisibility(View.INVISIBLE);
		}
		text1.setClickable(bol);
		text2.setClickable(bol);
		text3.setClickable(bol);
		button5.setClickable(bol);
		if (bol) {
			text0.setTextColor(Color.WHITE);
			text1.setTextColor(Color.WHITE);
			text2.setTextColor(Color.WHITE);
			text3.setTextColor(Color.WHITE);

			// The stop button returns to black, while the labels return to white.
			button5.setTextColor(Color.BLACK);
		} else {
			text0.setTextColor(0xffa8a8a8);
			text1.setTextColor(0xffa8a8a8);
			text2.setTextColor(0xffa8a8a8);
			text3.setTextColor(0xffa8a8a8);
			button5.setTextColor(0xffa8a8a8);
		}
	}

}
