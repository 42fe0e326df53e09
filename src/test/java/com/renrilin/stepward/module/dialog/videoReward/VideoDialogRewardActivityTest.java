package com.renrilin.stepward.module.dialog.videoReward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.TextView;

import com.renrilin.stepward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserInfoManager;

/**
 * The user info is never null, so onCreate stops in the coin text at Color.parseColor of a hidden
 * (empty) colour (VideoDialogRewardActivity.java:137), before the ads load. These tests use what
 * the given code reaches before that line: the coin count and the bound click listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDialogRewardActivityTest {

    // Every hidden extra key is "": coinCount, rewardAmount, rewardMultiple and awardType all read it.
    private static VideoDialogRewardActivity create(int extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDialogRewardActivity.class)
                .putExtra("", extra);
        ActivityController<VideoDialogRewardActivity> controller =
                Robolectric.buildActivity(VideoDialogRewardActivity.class, intent);
        try {
            controller.setup();
            fail("the coin text's hidden colour should stop onCreate");
        } catch (StringIndexOutOfBoundsException expected) {
            // Color.parseColor("")
        }
        return controller.get();
    }

    @Test
    public void showsTheInjectedCoinCountThenStopsAtTheHiddenColour() {
        VideoDialogRewardActivity activity = create(88);
        assertEquals("88", ((TextView) activity.findViewById(R.id.tv_award_coin)).getText().toString());
    }

    @Test
    public void rewardButtonToastsBeforeTheRewardAndTheGrantPaysCoinsAndCloses() {
        VideoDialogRewardActivity activity = create(3);
        activity.findViewById(R.id.ll_get_reward_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        int before = UserInfoManager.getUserInfo().getCoin();
        activity.onRewardGranted();
        assertEquals(before + 3 * 3, UserInfoManager.getUserInfo().getCoin());
        assertTrue(activity.isFinishing());

        // No second ad was loaded (onCreate stopped first), so the button still toasts.
        activity.findViewById(R.id.ll_get_reward_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
