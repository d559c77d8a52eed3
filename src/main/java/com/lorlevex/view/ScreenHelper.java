package com.lorlevex.view;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes of the SDK's header and header buttons, chosen by screen density the way the ad page
 * sizes its footer.
 */
public final class ScreenHelper {

	private static ScreenHelper instance;

	private ScreenHelper() {
	}

	public static synchronized ScreenHelper getInstance() {
		if (instance == null) {
			instance = new ScreenHelper();
		}
		return instance;
	}

	public DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public int getHeaderHeight(Context context) {
		// Low and medium density get 35 px, high gets 70, and every other density gets 100.
		switch (getDisplayMetrics(context).densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
		case DisplayMetrics.DENSITY_MEDIUM:
			return 35;
		case DisplayMetrics.DENSITY_HIGH:
			return 70;
		default:
			return 100;
		}
	}

	/**
	 * Width and height of an 80x60 header icon such as the inbox and exit buttons.
	 */
	public Point getInboxButtonSize(Context context) {
		int height = getCloseButtonSize(context);
		// Keeps 4:3. Medium: header 35, close 24, icon 32x24. High: 70, 59, 78x59 after integer
		// division.
		return new Point(height * 4 / 3, height);
	}

	/**
	 * Side of the square close button; it leaves a 5 px margin above and below in the header.
	 */
	public int getCloseButtonSize(Context context) {
		return getHeaderHeight(context) - 11;
	}
}
