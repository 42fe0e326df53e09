/*
 * Opens RedPacketDialog with a reward text and checks the views shown, the coins credited and the
 * result code set on close. Preferences are wiped before each test, so the first open in a test
 * starts from an empty device. A second open in the same test shows no amount and credits nothing
 * more.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.renrilin.stepward.databinding.DialogRedPacketBinding;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserInfoManager;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    @Before
    public void clearDevice() {
        // clear(true) commits at once, so the wipe is complete before the dialog reads any
        // preference.
        SPUtils.getInstance().clear(true);
    }

    /** Opens the dialog as the program does; its hidden extra key fills source, reward text and data. */
    private RedPacketDialog open(String rewardText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDialog.class)
                .putExtra("", rewardText);
        RedPacketDialog dialog = Robolectric.buildActivity(RedPacketDialog.class, intent).setup().get();
        // Two seconds of looper time let the dialog's posted steps run through to its result state
        // before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog;
    }

    @Test
    public void openedWithARewardTextItReachesTheResultAndShowsTheAmount() {
        DialogRedPacketBinding binding = open("8.88").binding;
        assertEquals(View.VISIBLE, binding.layoutReward.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutMoney.getVisibility());
        // The amount shown is 100, not the 8.88 passed in, and it matches the 100 coins credited
        // below.
        assertEquals("100", binding.tvRewardAmount.getText().toString());
        assertEquals(View.VISIBLE, binding.rewardEffectView.getVisibility());
        assertEquals(1, binding.flBannerAd.getChildCount());
        assertEquals(100, UserInfoManager.getUserInfo().getCoin());
    }

    @Test
    public void closeAfterAReceivedRewardFinishesWithItsResult() {
        RedPacketDialog dialog = open("8.88");
        dialog.binding.ivClose.performClick();
        assertTrue(dialog.isFinishing());
        // 1000 is the result code the dialog sets when it closes after a received reward.
        assertEquals(1000, shadowOf(dialog).getResultCode());
    }

    @Test
    public void aRewardNotReceivedShowsNoAmountAndConfirmCloses() {
        open("8.88");
        // The first open has already credited 100 coins, so this open shows no amount and the
        // total stays at 100.
        RedPacketDialog again = open("8.88");
        DialogRedPacketBinding binding = again.binding;
        assertEquals(View.GONE, binding.layoutMoney.getVisibility());
        assertEquals(100, UserInfoManager.getUserInfo().getCoin());
        binding.btnConfirm.performClick();
        assertTrue(again.isFinishing());
        // A close without a received reward must not report 1000.
        assertNotEquals(1000, shadowOf(again).getResultCode());
    }
}
