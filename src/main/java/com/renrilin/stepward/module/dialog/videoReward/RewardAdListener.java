/*
 * Ad listener that calls onRewardGranted on the VideoDialogRewardActivity it was built with as
 * soon as the ad reports it has loaded.
 */
package com.renrilin.stepward.module.dialog.videoReward;

import com.xm.ark.adcore.ad.listener.oOoOOOO;

/**
 * 奖励视频广告：加载完成即发放奖励，领奖按钮此后播放该广告
 */
public class RewardAdListener extends oOoOOOO {
    private final VideoDialogRewardActivity activity;

    public RewardAdListener(VideoDialogRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.onRewardGranted();
    }
}
