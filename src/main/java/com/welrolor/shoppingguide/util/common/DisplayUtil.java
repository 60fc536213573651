/*
 * Reads the screen width and converts dp to pixels from the context's display metrics, rounding
 * half up: 1.5 dp at density 2 gives 3.
 */
package com.welrolor.shoppingguide.util.common;

import android.content.Context;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
