/*
 * VideoDialogRewardPresenter calls onDialogClose right after adding the reward coins.
 */
package com.renrilin.stepward.module.dialog.videoReward;

/**
 * 视频奖励弹窗的视图
 */
public interface VideoDialogRewardView {
    void onDialogClose();
}
