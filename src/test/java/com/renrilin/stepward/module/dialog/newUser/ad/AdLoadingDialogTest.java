/*
 * Exercises AdLoadingDialog, which shows a banner ad in redLayout70081 and a popup ad in
 * redLayout70078 while a progress bar counts down, then moves on to the main page. Each test opens
 * the activity through Robolectric and advances the paused main looper by set amounts of time, so
 * posted countdown steps and ad callbacks run in a known order. The move to the main page throws
 * ARouter's HandlerException in these tests, so reaching the catch shows the dialog got to that
 * step.
 */
package com.renrilin.stepward.module.dialog.newUser.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.exception.HandlerException;
import com.renrilin.stepward.databinding.ActivityAdLoadingBinding;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingDialogTest {

    @After
    public void tearDown() {
        // The load-failure switch is static on AdWorker, so leaving it on would make the ads in
        // later tests fail too.
        AdWorker.setLoadFailure(false);
    }

    private AdLoadingDialog open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdLoadingDialog.class);
        return Robolectric.buildActivity(AdLoadingDialog.class, intent).setup().get();
    }

    @Test
    public void opensWithItsAdsLoadedAndItsCountdownRunning() {
        AdLoadingDialog dialog = open();
        // 50 ms of looper time lets the ad callbacks posted during setup run; by then the progress
        // bar is already past 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ActivityAdLoadingBinding binding = dialog.binding;

        assertNotNull(binding.cashIcon.getDrawable());
        assertNotNull(binding.tipsIcon.getDrawable());
        assertEquals(View.VISIBLE, binding.redLayout70081.getVisibility());
        assertEquals(1, binding.redLayout70081.getChildCount());
        assertTrue(binding.progressBar.getProgress() > 10);
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void whenTheAdsFailTheCountdownRunsToItsEnd() {
        AdWorker.setLoadFailure(true);
        AdLoadingDialog dialog = open();
        ActivityAdLoadingBinding binding = dialog.binding;
        // Nine seconds takes the countdown almost to its end: progress is at least 95, but the
        // final step has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_000));
        assertEquals(View.GONE, binding.redLayout70078.getVisibility());
        assertEquals(0, binding.redLayout70081.getChildCount());
        assertTrue(binding.progressBar.getProgress() >= 95);
        try {
            // the end moves on to the main page through a hidden (empty) route, which ARouter refuses
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
            fail("the countdown did not end");
        } catch (HandlerException expected) {
            // Progress reaches 100 before the move to the main page throws.
            assertEquals(100, binding.progressBar.getProgress());
        }
    }

    @Test
    public void closingTheBannerShowsThePopupAdAndClosingThatMovesOnToMain() {
        AdLoadingDialog dialog = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ActivityAdLoadingBinding binding = dialog.binding;
        ((ViewGroup) binding.redLayout70081.getChildAt(0)).getChildAt(1).performClick();
        // Clicking child 1 of the banner's view closes the banner; the next 400 ms let the popup
        // ad appear in redLayout70078.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, binding.redLayout70081.getChildCount());
        assertEquals(View.VISIBLE, binding.redLayout70078.getVisibility());
        assertEquals(1, binding.redLayout70078.getChildCount());
        try {
            // navigateToMain() goes through a hidden (empty) route, which ARouter refuses
            ((ViewGroup) binding.redLayout70078.getChildAt(0)).getChildAt(1).performClick();
            fail("closing the popup ad did not move on");
        } catch (HandlerException expected) {
            // The popup container is already gone by the time navigation throws.
            assertEquals(View.GONE, binding.redLayout70078.getVisibility());
        }
    }

    @Test
    public void aPopupAdThatLoadsAfterTheBannerClosedIsShownWhenItLoads() throws Exception {
        AdLoadingDialog dialog = open();
        // the popup ad's load answers late: its listener hears nothing until the banner has closed
        Field popupField = AdLoadingDialog.class.getDeclaredField("popupAd");
        popupField.setAccessible(true);
        // popupAd is private to AdLoadingDialog, so reflection reads the worker held by the open
        // dialog.
        AdWorker popup = (AdWorker) popupField.get(dialog);
        Field listenerField = AdWorker.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // The dialog's own listener is kept so it can be given back to the worker later.
        IAdListener listener = (IAdListener) listenerField.get(popup);
        // With null given to oOOOOoOO, closing the banner below finds no loaded popup, so
        // redLayout70078 stays empty.
        popup.oOOOOoOO(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ActivityAdLoadingBinding binding = dialog.binding;
        ((ViewGroup) binding.redLayout70081.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // No popup yet, because its load has not been reported to the dialog.
        assertEquals(0, binding.redLayout70078.getChildCount());

        popup.oOOOOoOO(listener);
        // Reporting the load only now, after the banner has closed, must still show the popup
        // within the next 400 ms.
        listener.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, binding.redLayout70078.getVisibility());
        assertEquals(1, binding.redLayout70078.getChildCount());
    }
}
