/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * Statistics events: with no SDK server here they go to the log (tag "ArkStatistics").
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class StatisticsManager {
    private static StatisticsManager instance;

    private StatisticsManager() {
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        Log.i("ArkStatistics", event + " " + properties);
    }
}
