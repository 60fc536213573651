// Stand-in for the statistics SDK's page agent: logs page starts and ends, keeps nothing.
package com.xckj.stat.sdk.agent;

import android.util.Log;

public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onPageStart(String name) {
        Log.d(TAG, "page start: " + name);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end");
    }
}
