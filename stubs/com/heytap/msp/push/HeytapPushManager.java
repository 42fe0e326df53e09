/*
 * Stand-in for a phone maker's push service (not served, not rebuilt): it answers that push is not
 * supported on this device, so no permission is asked of it.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void requestNotificationPermission() {
        Log.i("HeytapPushManager", "push not supported: no permission asked");
    }
}
