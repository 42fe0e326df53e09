/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * The SDK's event reports: with no SDK server here they go to the log (tag "ArkSdk").
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.util.Log;

public final class oOO0O {
    private oOO0O() {
    }

    /** Notifies the SDK of an app event and its data. */
    public static void oO0Oooo(String event, String data) {
        Log.i("ArkSdk", "event " + event + " " + data);
    }

    /** Reports a JSON payload to the SDK. */
    public static void oOO0oooO(Context context, String json) {
        Log.i("ArkSdk", "report " + json);
    }
}
