/*
 * Holds reference year/month/day fields and reads the device's current year, 1-based month, day of
 * month and 12-hour clock hour (0 to 11).
 */
package com.ss.zhendong2dai;

import java.util.Calendar;

public class Utiltime {

	public static int year = 2013;
	public static int month = 3;
	public static int day = 15;
	public static int getSystemMONTH(){
		return Calendar.getInstance().get(Calendar.MONTH)+1;
	}
	public static int getSystemTIME(){
		return Calendar.getInstance().get(Calendar.HOUR);
	}
	
	public static int getSystemYEAR(){
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	public static int getSystemDAY(){
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

}
