/*
 * Writes each analytics event to the Android log at info level under one tag; the bundle form
 * appends the bundle's string form after a space.
 */
package com.evlazo.networkcapture.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it writes each event and its
 * bundle to the log.
 */
public class AnalyticsReporter {

    private static final String TAG = "AnalyticsReporter";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(String event, Bundle bundle) {
        Log.i(TAG, event + " " + bundle);
    }
}
