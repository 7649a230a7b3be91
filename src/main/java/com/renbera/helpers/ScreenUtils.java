package com.renbera.helpers;

import android.content.Context;

/**
 * Screen measures: dp to pixels and the screen's width.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp density-independent pixels in pixels on this screen, rounded. */
    public static int dpToPx(Context context, int dp) {
        // Rounded rather than truncated. For example, 3 dp at density 2.625 is 7.875, which
        // becomes 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
