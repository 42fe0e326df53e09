/*
 * Runs app startup. StartHandler decides whether the user is new and passes that to
 * handleStartupFlow. New users get notification setup and the startup animation. Returning users
 * also init push and get runtime permission requests driven by onNewUserStatus and
 * onActivityResult. When the animation's finish callback fires, navigateWhenResumed opens the next
 * screen and finishes this activity. pendingNavigation links that callback to onResume, and
 * privacyAccepted links onNewUserStatus to onActivityResult.
 */
package com.renrilin.stepward.module.lauch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.AppConfig;
import com.renrilin.stepward.base.utils.CommonApp;
import com.renrilin.stepward.base.utils.EventLogger;
import com.renrilin.stepward.base.utils.IdProvider;
import com.renrilin.stepward.base.utils.PrivacyManager;
import com.renrilin.stepward.base.utils.ScreenHelper;
import com.renrilin.stepward.business.ab.CommonABTestManager;
import com.renrilin.stepward.business.event.SystemActionEvent;
import com.renrilin.stepward.business.utils.PreferenceHelper;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.dialog.guide.NewUserListener;
import com.renrilin.stepward.module.main.MainActivity;
import com.renrilin.stepward.module.main.presenter.ShortCutManager;
import com.renrilin.stepward.module.main.view.StartupView;
import com.renrilin.stepward.module.notify.NotificationHelper;
import com.renrilin.stepward.module.notify.PushNotification;
import com.renrilin.stepward.module.notify.PushRegistrar;
import com.renrilin.stepward.module.wallpaper.WallpaperPermissionHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.bucket.BucketManager;
import com.blizzard.tool.utils.Logger;
import com.book.step.StringResolver;
import com.heytap.msp.push.HeytapPushManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdManager;
import unnamed.AppEnv;
import unnamed.EventTracker;
import unnamed.GlobalInitializer;
import unnamed.StartupHelper;

/**
 * 启动Activity
 */
@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity implements NewUserListener {

    public final static String stringKey = StringResolver.resolve("");
    /**
     * Starts true and is overwritten by handleStartupFlow; finishStartup only requests new-user
     * status and inits push when it is false.
     */
    private boolean isNewUser = true;
    /**
     * Set by onNewUserStatus; onActivityResult reads it to choose between asking for permissions
     * again and going straight to navigateToMain.
     */
    private boolean privacyAccepted = false;
    /**
     * Filled only on the returning-user path of handleStartupFlow; requestPermissions passes it to
     * PermissionX.
     */
    private List<String> permissionList;

    private StartupView startupView;
    /**
     * Wall-clock millis, written only on the returning-user path, so it keeps its default 0 until
     * that path runs in the process.
     */
    public static long launchTime;

    /**
     * Set true in onCreate and never reset in this class, so once one launch has been created in
     * the process it stays true.
     */
    public static boolean launchCreated = false;

    /**
     * Set when the startup animation ends while the activity is not resumed; onResume consumes it
     * and then navigates.
     */
    private boolean pendingNavigation = false;

    private void initPush() {
        PushNotification.INSTANCE.init();
        PushRegistrar.INSTANCE.register();

        // The stored flag defaults to true, so a missing preference counts as enabled and
        // NotificationHelper is registered.
        boolean isPushEnable  = PreferenceHelper.getInstance(this)
                .getBoolean(StringResolver.resolve(""), true);
        if (isPushEnable) {
            NotificationHelper.INSTANCE.register(this);
        }
    }

    private void requestPushPermission() {

        // Skipped in alternate mode or when navigation must wait for resume.
        if(!AppEnv.isAlternateMode() && !AppEnv.shouldWaitForResume() ){
            HeytapPushManager.isSupportPush(this);
            HeytapPushManager.requestNotificationPermission();
        }

    }

    /**
     * Without the resume wait it navigates at once. Otherwise it navigates only if the lifecycle
     * is at least RESUMED, and else defers to onResume through pendingNavigation.
     */
    private void navigateWhenResumed() {
        if (!AppEnv.shouldWaitForResume()) {
            navigateToMain();
            return;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            navigateToMain();
        } else {
            pendingNavigation = true;
        }
    }

    // Reports or handles the entry point carried by the launch intent extras
    private void handleIntentExtras() {
        // The extras are checked in a fixed order and only the first key found is handled, so an
        // intent carrying several keys reports only the earliest.
        Intent intent = getIntent();
        if (intent.hasExtra(StringResolver.resolve(""))) {
            EventLogger.track(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""));
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            // The ad handler is prepared before logging. The package-name extra may be null if the
            // key holds no string.
            AdManager.getInstance().getAdHandler().prepare(this);
            String packageName = intent.getStringExtra(StringResolver.resolve(""));
            EventLogger.track(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    packageName,
                    StringResolver.resolve(""),
                    StringResolver.resolve(""));
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            EventLogger.trackWithExtra(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""), null);
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            EventLogger.trackWithExtra(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""), null);
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            EventLogger.track(StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    intent.getStringExtra(StringResolver.resolve("")),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""));
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            EventLogger.track(StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    NotificationHelper.INSTANCE.getTag()
            );
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            // Shortcut launches are handed to ShortCutManager instead of being logged here.
            ShortCutManager.INSTANCE.handleLaunch(this);
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            EventTracker.trackEvent(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    private void startStartupAnimation() {
        startupView.start();
    }

    //申请动态权限
    private void requestPermissions() {
        // The animation always starts. The PermissionX request runs only when the mode differs
        // from the resolved value, and its callback applies the wallpaper setup whatever was
        // granted or denied.
        startStartupAnimation();
        if (!AppEnv.getMode().equals(StringResolver.resolve(""))) {
            com.permissionx.guolindev.PermissionX.init(this)
                    .permissions(permissionList)
                    .request((allGranted, grantedList, deniedList) -> WallpaperPermissionHelper.apply(this));
        }
    }

    private void finishStartup() {
        // Runs for both new and returning users, so the logger tag and the KvStore flag below are
        // always set.
        Logger.currentTag = StringResolver.resolve("");
        if (!isNewUser) {
            Logger.debug(StringResolver.resolve(""));

            // handleStartupFlow assigns GuideRewardUtils.mNewUserListener before calling this, so
            // a reply through that listener can reach onNewUserStatus.
            GuideRewardUtils.requestNewUserStatus();

            initPush();

        }
        com.rn.io.utils.KvStore.putBoolean(StringResolver.resolve(""), true);
    }

    /**
     * 处理启动流程
     */
    protected void handleStartupFlow(boolean isNewUser) {

        // Common preparation for both user types: helper setup, privacy state set to true, view
        // prepared and A/B config loaded before branching.
        StartupHelper.prepare(this);

        PrivacyManager.INSTANCE.setState(this, true);

        this.isNewUser = isNewUser;

        startupView.prepare();
        CommonABTestManager.load();

        // New users skip the permission list and the listener and start the animation directly;
        // its finish callback later drives navigation.
        if (this.isNewUser) {
            NotificationHelper.INSTANCE.setup(this);
            finishStartup();
            startupView.start();
            return;
        }

        launchTime = System.currentTimeMillis();

        permissionList = new ArrayList<String>();
        // Only one permission is requested; requestPermissions depends on this list being filled
        // here first.
        permissionList.add(StringResolver.resolve(""));
        GuideRewardUtils.mNewUserListener = this;

        finishStartup();

        Intent intent = new Intent(CommonApp.getInstance().getContext(), LaunchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void navigateToMain() {
        // For the matching bucket in alternate or wait-for-resume mode, AdManager's navigator
        // supplies the target intent. Otherwise the launch intent is retargeted to MainActivity so
        // its extras carry over.
        if (BucketManager.getInstance().getBucket().equals(StringResolver.resolve(""))
                && (AppEnv.isAlternateMode() || AppEnv.shouldWaitForResume())) {
            startActivity(AdManager.getInstance().getNavigator().createIntent(LaunchActivity.this));
        } else {
            Intent mainIntent = getIntent();
            mainIntent.setClass(this, MainActivity.class);
            startActivity(mainIntent);

            // A splash extra triggers a log and opens the ad. A null or empty title becomes "",
            // and a missing id becomes 0.
            if (mainIntent.hasExtra(StringResolver.resolve(""))) {
                EventLogger.trackWithExtra(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        StringResolver.resolve(""), "");
                String adTitle = mainIntent.getStringExtra(StringResolver.resolve(""));
                String splashAdSource = TextUtils.isEmpty(adTitle) ? "" : adTitle;
                int splashId = mainIntent.getIntExtra(StringResolver.resolve(""), 0);
                AdManager.getInstance().getAdHandler().open(
                        LaunchActivity.this,
                        splashAdSource,
                        splashId,
                        StringResolver.resolve("")
                );
            }
        }
        // Both branches finish here, so the launcher never stays in the back stack.
        finish();
    }

    @Override
    public void onNewUserStatus(boolean privacyAccepted) {
        Logger.log( StringResolver.resolve(""),
                StringResolver.resolve("") + privacyAccepted);
        // The push permission request runs before privacyAccepted is stored and the runtime
        // permissions are requested.
        requestPushPermission();
        this.privacyAccepted = privacyAccepted;
        requestPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the wallpaper request code is handled. The outcome is logged as granted or not, and
        // the wallpaper is applied again only when granted.
        if (requestCode == WallpaperPermissionHelper.REQUEST_CODE) {

            if (WallpaperPermissionHelper.isGranted(this)) {
                WallpaperPermissionHelper.apply(this);
                EventLogger.trackWithExtra(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        null,
                        StringResolver.resolve(""),
                        null,
                        StringResolver.resolve(""),
                        StringResolver.resolve("")
                );
            } else {
                EventLogger.trackWithExtra(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""),
                        null,
                        StringResolver.resolve(""),
                        null,
                        StringResolver.resolve(""),
                        StringResolver.resolve("")
                );
            }
            // With privacy accepted the permission step is repeated; otherwise startup ends and
            // the app navigates.
            if (privacyAccepted) {
                requestPermissions();
            } else {
                navigateToMain();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses are only tracked and do not close the launch
        // screen.
        EventTracker.trackAction(StringResolver.resolve(""));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and before startupView is assigned. The lambda returns null
        // to satisfy the callback's return type.
        new StartHandler(this, newUser -> {
            handleStartupFlow(newUser);
            return null;
        }).handle(this);
        launchCreated = true;
        ScreenHelper.configure(this, 0);
        setContentView(R.layout.activity_launch);
        GlobalInitializer.INSTANCE.init();
        // EventBus 注册
        EventBus.getDefault().register(this);
        // Written in every onCreate, separately from the flag finishStartup writes.
        com.rn.io.utils.KvStore.putBoolean(StringResolver.resolve(""), true);

        startupView = findViewById(R.id.startupview);

        handleIntentExtras();
        // Navigation waits until the startup view reports completion.
        startupView.setFinishCallback(() -> onStartupFinished());
        // Assigned after the intent extras are handled and before the ad report below.
        AppConfig.id = IdProvider.getId();

        AdManager.getInstance().getReporter().report(this);
    }

    private void onStartupFinished() {
        navigateWhenResumed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listener so GuideRewardUtils no longer references this destroyed
        // activity, and drops the EventBus registration made in onCreate.
        GuideRewardUtils.mNewUserListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReceiveSystemActionEvent(SystemActionEvent event) {
        EventTracker.trackAction(StringResolver.resolve(""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The deferred navigation fires once here; clearing the flag first prevents a second
        // navigateToMain on a later resume.
        if (pendingNavigation && AppEnv.shouldWaitForResume()) {
            pendingNavigation = false;
            navigateToMain();
        }
    }
}
