/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * Opens an app scheme; the SDK's own withdraw page is not rebuilt, so opening it is logged.
 */
package com.xm.ark.adcore.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class ArkSdk {
    private ArkSdk() {
    }

    public static void launchScheme(Context context, String scheme) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ArkSdk", "no activity for " + scheme);
        }
    }

    public static void openWithdraw(String source, String params) {
        Log.i("ArkSdk", "withdraw page " + source + " " + params);
    }
}
