/*
 * Main screen with five preset vibration patterns, a stop button, a switch to the custom-pattern
 * screen, and a menu for background color, window brightness and a lock toggle. Each preset button
 * hands its array to openZD, which stops any running vibration and starts the new pattern looping.
 * onStop cancels vibration, so the pattern ends when this screen is covered, including by the
 * custom screen. Ads are attached in onCreate, and onResume/onPause report session time to the
 * analytics agent.
 */
package com.ss.zhendong2dai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ss.my.ads.MyAdsUtiltime;
import com.umeng.analytics.MobclickAgent;

public class activity extends Activity
{
	private Vibrator vibrator ;
	/**
	 * Flipped by the lock menu item; true means the buttons respond to taps.
	 */
	private boolean unlocked = true;
	
	/**
	 * Each array alternates off and on times in milliseconds, starting with the delay before the
	 * first buzz; pattern2, for example, gives 1 s of vibration and 1 s of rest.
	 */
	long pattern[] = {100,50,100,50};
	long pattern1[] = {100,400,100,400};
	long pattern2[] = {1000,1000,1000,1000};
	long pattern3[] = {100,1000,100,1000};
	long pattern4[] = {10,1000,10,1000};
	
	Button button0,button1,button2,button3,button4;
	Button button5,buttonSwitch;
	LinearLayout llmain;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		button0 = findViewById(R.id.button0);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		button4 = findViewById(R.id.button4);
		button5 = findViewById(R.id.button5);
		buttonSwitch = findViewById(R.id.button_qie);
		llmain = findViewById(R.id.llmain);
		
		button0.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			openZD(pattern);
		}});
		button1.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			openZD(pattern1);
		}});
		button2.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			openZD(pattern2);
		}});
		button3.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			openZD(pattern3);
		}});
		button4.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			openZD(pattern4);
		}});
		button5.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			vibrator.cancel();
		}});	
		buttonSwitch.setOnClickListener(new View.OnClickListener()
		{public void onClick(View arg0){
			Intent intent = new Intent();
			intent.setClass(activity.this,com.ss.zhendong2dai.activity2.class);
			activity.this.startActivity(intent);
		}});	
		// Must follow setContentView, which clears the content area and would drop a banner added
		// before it.
		MyAdsUtiltime.isAds(this);
    }	
	/**
	 * With repeat index 2, the first delay plays once, then elements 2 and 3 loop; for pattern
	 * this is a 100 ms pause and a 50 ms buzz, repeated until cancel is called.
	 */
	public void openZD(long[] pattern){
		vibrator.cancel();
		vibrator.vibrate(pattern, 2);
	}
	
	@Override  
    public void onStop() {  
        super.onStop();  
        // A repeating pattern runs until it is cancelled, so it is stopped whenever the screen is
        // no longer visible.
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
			// unlocked starts true, so the first press locks the buttons and the second unlocks
			// them.
			unlocked = !unlocked;
			setButtonVis(unlocked);
			break;
		default:
			b = false;
		}
		// Returns false for unknown items so the framework can handle them.
		return b;
	}
	/**
	 * Remembers the last brightness row chosen so the dialog opens with it checked; 2 preselects
	 * the 50% row. It is reset whenever the activity is recreated.
	 */
	private int brightnessIndex = 2;
	/**
	 * 选择亮度的Dialog
	 */
	public void selectBright() {
		final String items[] = { "100%","75%","50%","25%","10%" };
		new AlertDialog.Builder(this)
				.setTitle(R.string.selectBrightness)
				.setSingleChoiceItems(items, brightnessIndex,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
								brightnessIndex = item;
								switch (item) {
								case 0://100%
									
									SetBright(1.0f);
									break;
								case 1://75%
									
									SetBright(0.75f);
									break;
								case 2://50%
									
									SetBright(0.5f);
									break;
								case 3://25%
									
									SetBright(0.25f);
									break;
								case 4://10%
									
									SetBright(0.1f);
									break;
								default:
									
									SetBright(1.0f);
									break;
								}
								// A single-choice list stays open after a tap, so the dialog is
								// closed here once the choice is applied.
								dialog.cancel();
							}
						}).show();
	}
	
	/**
	 * screenBrightness from 0 to 1 overrides the system brightness for this window only; the
	 * changed attributes must be set back for it to take effect.
	 */
	private void SetBright(float light){
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();  
        lp.screenBrightness = light;
        this.getWindow().setAttributes(lp);
	}
	/**
	 * 选择背景颜色的Dialog
	 */
	public void selectColor() {
		final String items[] = {  "white","red","black","yellow","pink" };

		new AlertDialog.Builder(this)
				.setTitle(R.string.selectColor)
				.setItems(items,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								Toast.makeText(getApplicationContext(), items[item], Toast.LENGTH_SHORT).show();
								switch (item) {
								case 0://white
									llmain.setBackgroundColor(Color.WHITE);
									break;
								case 1://red
									llmain.setBackgroundColor(Color.RED);
									break;
								case 2://black
									llmain.setBackgroundColor(Color.BLACK);
									break;
								case 3://yellow
									// Custom colors are written as ARGB ints with a fully opaque
									// alpha byte.
									llmain.setBackgroundColor(0xffffd700);
									break;
								case 4://pink
									llmain.setBackgroundColor(0xffff34b3);
									break;
								default:
									llmain.setBackgroundColor(Color.BLACK);
								}
							}
						}).show();
	}
	/**
	 * Changes only clickability and text color (black when enabled, grey when locked); the buttons
	 * stay visible.
	 */
	public void setButtonVis(boolean bol){
		button0.setClickable(bol);
		button1.setClickable(bol);
		button2.setClickable(bol);
		button3.setClickable(bol);
		button4.setClickable(bol);
		button5.setClickable(bol);
		buttonSwitch.setClickable(bol);
		if(bol){
			button0.setTextColor(Color.BLACK);
			button1.setTextColor(Color.BLACK);
			button2.setTextColor(Color.BLACK);
			button3.setTextColor(Color.BLACK);
			button4.setTextColor(Color.BLACK);
			button5.setTextColor(Color.BLACK);
			buttonSwitch.setTextColor(Color.BLACK);
		}else{
			button0.setTextColor(0xffa8a8a8);
			button1.setTextColor(0xffa8a8a8);
			button2.setTextColor(0xffa8a8a8);
			button3.setTextColor(0xffa8a8a8);
			button4.setTextColor(0xffa8a8a8);
			button5.setTextColor(0xffa8a8a8);
			buttonSwitch.setTextColor(0xffa8a8a8);
			
		}
	}	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics session closes when the screen leaves the
		// foreground.
		MobclickAgent.onPause(this);
	}
}
