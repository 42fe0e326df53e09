/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 */
package com.xm.ark.adcore.utils.common;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
