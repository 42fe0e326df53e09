package com.renrilin.stepward.module.dialog.videoReward;

import android.content.Context;

import unnamed.UserInfoManager;

/**
 * 视频奖励弹窗：把奖励（倍数 x 数量）计入本机用户的金币，然后通知视图关闭
 */
public class VideoDialogRewardPresenter {
    private final VideoDialogRewardView view;

    public VideoDialogRewardPresenter(Context context, VideoDialogRewardView view) {
        this.view = view;
    }

    /** @param type the award type; every type is paid in coins here */
    public void requestReward(int multiple, int amount, int type) {
        UserInfoManager.addCoin(multiple * amount);
        view.onDialogClose();
    }
}
