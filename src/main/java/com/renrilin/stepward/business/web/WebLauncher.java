/*
 * Opens WithdrawDetailActivity from any context through ActivityUtils.
 */
package com.renrilin.stepward.business.web;

import com.blankj.utilcode.util.ActivityUtils;
import com.renrilin.stepward.module.withdraw.WithdrawDetailActivity;

/**
 * 打开应用的网页（提现详情页）
 */
public final class WebLauncher {
    private WebLauncher() {
    }

    public static void launch() {
        ActivityUtils.startActivity(WithdrawDetailActivity.class);
    }
}
