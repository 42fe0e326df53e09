package com.renrilin.stepward.business.web;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * 打开应用的网页（提现详情页）
 */
public final class WebLauncher {
    private static final String WEB_ACTIVITY = "com.renrilin.stepward.module.withdraw.WithdrawDetailActivity";

    private WebLauncher() {
    }

    public static void launch() {
        ActivityUtils.startActivity(AppUtils.getAppPackageName(), WEB_ACTIVITY);
    }
}
