/*
 * Static values shared by screens; pos picks the highlighted aya row.
 */
package com.lornetro.last20surahs;

public class CommonData {
	
	public static int pos = -1;
	public static int boxHeight = 0;
	public static int boxWidth = 0;
	public static boolean s3 = false;

}
