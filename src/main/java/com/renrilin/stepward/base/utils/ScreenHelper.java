/*
 * Window helpers: one colours the status bar, the other switches the full-screen flag on or off.
 */
package com.renrilin.stepward.base.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 窗口设置：状态栏颜色与全屏
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static void configure(Activity activity, int statusBarColor) {
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status bar
        // background, so the colour set next would not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    /**
     * Either adds or clears FLAG_FULLSCREEN, so calling it again with the opposite value undoes
     * the previous call.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
