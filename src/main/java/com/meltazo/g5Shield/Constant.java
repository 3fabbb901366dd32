/*
 * Stateless static helpers; each scale multiplies before dividing, so the integer result is
 * truncated only once, e.g. 360 px on a 1080-wide screen gives 360*1080/720 = 540.
 */
package com.meltazo.g5Shield;

import android.graphics.Typeface;
import android.widget.TextView;

/** Scales lengths of the 720x1280 design to the screen, and gives titles their look. */
public class Constant {
	public static int GetWidth(int px, int screenWidth) {
		return px * screenWidth / 720;
	}
	public static int GetHeight(int px, int screenHeight) {
		return px * screenHeight / 1280;
	}
	public static void setTvTitleSty(TextView tv) {
		tv.setTypeface(Typeface.DEFAULT_BOLD);
		tv.setTextSize(20);
	}
}
