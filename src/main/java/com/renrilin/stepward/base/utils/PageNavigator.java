/*
 * Opens an ARouter path from an activity and can finish the current activity afterwards.
 */
package com.renrilin.stepward.base.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 按路由地址打开页面
 */
public final class PageNavigator {
    private PageNavigator() {
    }

    public static void navigateTo(Activity activity, String path, boolean finishCurrent) {
        ARouter.getInstance().build(path).navigation(activity);
        if (finishCurrent) {
            // Finishing after navigation has been started keeps the new page opening on top of
            // this one.
            activity.finish();
        }
    }
}
