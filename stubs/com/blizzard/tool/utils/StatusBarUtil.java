/*
 * Stand-in for the tool library's status bar helper (not served): dark or light status bar icons.
 */
package com.blizzard.tool.utils;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        setLightMode(activity, darkIcons);
    }
}
