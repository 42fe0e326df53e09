/*
 * Drives WheelTipDialogActivity through Robolectric. Back must not close it, while the tip button
 * must close it and leave an ArkSdk log message that starts with report and carries the source
 * string passed in the intent.
 */
package com.renrilin.stepward.module.dialog.newUser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrilin.stepward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WheelTipDialogActivityTest {

    @Test
    public void backIsBlockedAndTheButtonReportsTheSourceAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WheelTipDialogActivity.class)
                .putExtra("", "wheel_page");
        WheelTipDialogActivity activity = Robolectric.buildActivity(WheelTipDialogActivity.class, intent).setup().get();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_wheel_tip_btn).performClick();
        assertTrue(activity.isFinishing());
        // ShadowLog keeps every Log call made during the test, so the report is found by tag and
        // message text after the click.
        assertTrue(ShadowLog.getLogsForTag("ArkSdk").stream()
                .anyMatch(log -> log.msg.startsWith("report") && log.msg.contains("wheel_page")));
    }
}
