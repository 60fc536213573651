/*
 * Sends debug and info lines under one shared tag; debug(tag, msg) lets a caller pick its own tag,
 * still at debug level.
 */
package com.welrolor.shoppingguide.util.log;

import android.util.Log;

/** The app's log lines, over android.util.Log. */
public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
