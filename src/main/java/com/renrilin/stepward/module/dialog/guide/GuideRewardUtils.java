/*
 * Keeps the guide-finished flag in preferences and derives new-user status from it: a user is new
 * while the guide is unfinished. The answer goes to one static listener, always via a post to the
 * main thread.
 */
package com.renrilin.stepward.module.dialog.guide;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

/**
 * 新人引导奖励：引导是否完成存在偏好设置里；新人状态在本机得出，主线程回调给监听者
 */
public final class GuideRewardUtils {
    private static final String KEY_GUIDE_FINISHED = "guide_finished";

    /**
     * One static slot: assigning a new listener replaces the old one, and null drops the answer.
     */
    public static NewUserListener mNewUserListener;

    private GuideRewardUtils() {
    }

    public static boolean isFinishGuide() {
        return SPUtils.getInstance().getBoolean(KEY_GUIDE_FINISHED, false);
    }

    /** 新人状态：引导未完成即为新人 */
    public static void requestNewUserStatus() {
        // Computed on the calling thread before posting, so the answer reflects the flag at call
        // time.
        final boolean newUser = !isFinishGuide();
        // Posted even when called on the main thread, so the callback always runs later, never
        // inside this call.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is read when the post runs, so one set after the call but before it
            // runs still gets the answer.
            NewUserListener listener = mNewUserListener;
            if (listener != null) {
                listener.onNewUserStatus(newUser);
            }
        });
    }
}
