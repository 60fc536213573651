// Stand-in for the statistics SDK's event agent: logs the event, keeps nothing.
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.util.Log;

public class StatEventAgent {

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("StatAgent", "event: " + eventId + " (" + label + ")");
    }
}
