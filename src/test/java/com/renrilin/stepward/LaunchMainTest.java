/*
 * Robolectric tests that drive real activities: launcher alias to LaunchActivity to MainActivity,
 * tab switching, an EventBus notification, the no-network layout, a tab that opens an address,
 * back-key exit handling and a tab chosen by intent extra. Each test starts from cleared
 * preferences and ends with AdWorker load failure switched off, so no test leaks state into the
 * next. Opening an activity always runs the main looper for three seconds. The started-activity
 * queue is then read one intent at a time.
 */
package com.renrilin.stepward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.renrilin.stepward.business.event.WithdrawSuccessEvent;
import com.renrilin.stepward.module.lauch.AliasMainActivity;
import com.renrilin.stepward.module.lauch.LaunchActivity;
import com.renrilin.stepward.module.main.MainActivity;
import com.xm.ark.adcore.core.AdWorker;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchMainTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // clear(true) commits synchronously, so every test starts down the new-user path.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void tearDown() {
        // setLoadFailure is static, so it is reset here; otherwise a failure set in one test would
        // carry into the next.
        AdWorker.setLoadFailure(false);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Three seconds of looper time let delayed posts from startup run before anything is
        // asserted.
        idle(3000);
        return activity;
    }

    private MainActivity openMain(Intent intent) {
        // Points the intent at MainActivity while keeping the caller's extras.
        return open(MainActivity.class, intent.setClass(app, MainActivity.class));
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.main_fragment_container);
    }

    private static String tabTitles(Activity a) {
        ViewGroup tabs = a.findViewById(R.id.main_tablayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every tab child is cast to TextView; the titles come back joined by single spaces.
            titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void launcherIntentReachesMainScreenWithItsTabs() {
        open(AliasMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, AliasMainActivity.class));
        // The alias only forwards, so its first queued start must target LaunchActivity.
        Intent toLaunch = nextStarted();
        assertEquals(LaunchActivity.class.getName(), toLaunch.getComponent().getClassName());
        LaunchActivity launch = open(LaunchActivity.class, toLaunch);
        // With cleared preferences, LaunchActivity finishes itself once it has started
        // MainActivity.
        assertTrue(launch.isFinishing());
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, toMain);
        assertEquals("Steps Tasks Mall Me", tabTitles(main));
        // The loading layout must be gone once the tabs are in place after the idle period.
        assertEquals(View.GONE, main.findViewById(R.id.layout_loading).getVisibility());
    }

    @Test
    public void mainScreenSwitchesTabsOnClickAndHandlesItsEvents() {
        MainActivity main = openMain(new Intent());
        // Four pages back the four tab titles.
        assertEquals(4, pager(main).getAdapter().getCount());
        ((ViewGroup) main.findViewById(R.id.main_tablayout)).getChildAt(1).performClick();
        // Clicking the second tab child moves the pager to index 1, whose fragment reports the
        // page name Tasks.
        assertEquals(1, pager(main).getCurrentItem());
        assertEquals("Tasks", main.getCurrentFragment().getPageName());
        // Posting the event on the default EventBus must make the main screen raise exactly one
        // notification.
        EventBus.getDefault().post(new WithdrawSuccessEvent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void newUserPlaysStartupAtOnceReturningUserGetsStatusAnswerAndPermissionStep() {
        LaunchActivity first = open(LaunchActivity.class, new Intent(app, LaunchActivity.class));
        // A first launch requests no permission and leaves push unregistered, yet still goes
        // straight on to MainActivity.
        assertNull(shadowOf(first).getLastRequestedPermission());
        assertFalse(SPUtils.getInstance().getBoolean("notification_registered"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // returning user: push registered, the status answer starts the permission step, which stops
        // on its hidden permission name (LaunchActivity's permissionList)
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> open(LaunchActivity.class, new Intent(app, LaunchActivity.class)));
        assertTrue(stop.getMessage().contains("null or empty"));
        // The flag is checked after the throw, which shows that registration happened before the
        // permission step stopped.
        assertTrue(SPUtils.getInstance().getBoolean("notification_registered"));
    }

    @Test
    public void noNetworkShowsItsLayoutAndRetryLoadsTheTabs() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the screen detects being offline; the original info is kept
        // for later.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openMain(new Intent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_network).getVisibility());
        // While offline no adapter is set, so no tabs are built.
        assertNull(pager(main).getAdapter());

        main.findViewById(R.id.no_network_retry_view).performClick();
        // A retry while still offline keeps the no-network layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_network).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        main.findViewById(R.id.no_network_retry_view).performClick();
        // Once online, a retry hides the layout and builds the same four tabs as a normal start.
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_network).getVisibility());
        assertEquals("Steps Tasks Mall Me", tabTitles(main));
    }

    @Test
    public void tabWithAnAddressOpensItAndStaysOnTheCurrentTab() {
        MainActivity main = openMain(new Intent());
        // Selecting the tab at index 2 opens a VIEW intent for its address, and the pager stays on
        // index 0 instead.
        pager(main).setCurrentItem(2);
        assertEquals(0, pager(main).getCurrentItem());
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("stepward://mall", opened.getDataString());
        // Index 3 has no address and is selected normally.
        pager(main).setCurrentItem(3);
        assertEquals(3, pager(main).getCurrentItem());
    }

    @Test
    public void backKeyShowsExitAdThenHintAndSecondBackLeaves() {
        MainActivity main = openMain(new Intent());
        // The first back press shows an exit ad; 500 ms later the hint toast is up and the
        // activity is still open.
        main.onBackPressed();
        idle(500);
        assertEquals("Stepward", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back press after the hint finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backKeyWithFailedExitAdLeavesOnSecondBack() {
        // Makes ad loading fail for this test; tearDown switches it back.
        AdWorker.setLoadFailure(true);
        MainActivity main = openMain(new Intent());
        main.onBackPressed();
        idle(500);
        // With the exit ad failed, no toast appears at all, yet the second back press still
        // leaves.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void injectedTabIdSelectsThatTab() {
        // An int extra of 32 makes MainActivity select pager index 1.
        MainActivity main = openMain(new Intent().putExtra("", 32));
        assertEquals(1, pager(main).getCurrentItem());
    }
}
