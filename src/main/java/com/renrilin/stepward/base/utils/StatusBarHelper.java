/*
 * Makes the status bar transparent and gives an optional placeholder view the status bar's height,
 * so page content starts below the bar.
 */
package com.renrilin.stepward.base.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

/**
 * 沉浸式状态栏：状态栏透明，页面顶部的占位视图高度等于状态栏高度
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void adjustStatusBar(Activity activity, View statusBarView) {
        BarUtils.transparentStatusBar(activity);
        // A null placeholder still gets the transparent bar, just without the height change.
        if (statusBarView != null) {
            // The view must already have layout params, for example from being inflated in a
            // layout, or setting the height fails.
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight();
            statusBarView.setLayoutParams(params);
        }
    }
}
