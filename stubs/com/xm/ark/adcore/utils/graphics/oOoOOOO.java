/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * oOoOOOO(resources): the status bar's height in pixels.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

public final class oOoOOOO {
    private oOoOOOO() {
    }

    public static int oOoOOOO(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
