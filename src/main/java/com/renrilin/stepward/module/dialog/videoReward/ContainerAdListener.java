/*
 * Ad listener that calls onAdReady on the VideoDialogRewardActivity it was built with once the
 * container ad reports it has loaded.
 */
package com.renrilin.stepward.module.dialog.videoReward;

import com.xm.ark.adcore.ad.listener.oOoOOOO;

/**
 * 弹窗内容器广告：加载完成后交给页面展示
 */
public class ContainerAdListener extends oOoOOOO {
    private final VideoDialogRewardActivity activity;

    public ContainerAdListener(VideoDialogRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.onAdReady();
    }
}
