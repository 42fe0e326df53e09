/*
 * Stand-in for an analytics service's auto-track helper (not served, not rebuilt): logs the click.
 */
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        Log.d("SensorsData", "click " + (view == null ? "null" : view.getClass().getSimpleName()));
    }
}
