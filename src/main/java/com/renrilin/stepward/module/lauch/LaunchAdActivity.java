/*
 * Runs the launch screen: it plays a startup view animation, may load a splash ad depending on how
 * the activity was started, then forwards the caller's intent to the next screen and finishes.
 * Routing waits for two events, the startup view's finish callback and the end of the ad. The
 * shared adFinished flag records whether the ad side has already ended. If it has, the view
 * callback routes at once; otherwise the callback starts an ad load whose outcome routes when
 * passed true. A permission request is posted half a second after creation.
 */
package com.renrilin.stepward.module.lauch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.utils.NetUtil;
import com.renrilin.stepward.base.utils.PageNavigator;
import com.renrilin.stepward.base.utils.EventLogger;
import com.renrilin.stepward.business.utils.SplashState;
import com.renrilin.stepward.module.main.MainActivity;
import com.renrilin.stepward.module.main.view.StartupView;
import com.renrilin.stepward.module.notify.NotificationHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blizzard.tool.utils.TaskScheduler;
import com.blizzard.tool.utils.Logger;
import com.blizzard.tool.utils.StatusBarUtil;
import com.book.step.StringResolver;

import kotlin.Unit;

import unnamed.UserManager;
import unnamed.AdManager;
import unnamed.EventTracker;

/**
 * 开屏
 * 业务逻辑:
 * 1、先做startupview动画，播放完后，请求接口
 * 2、startupview 已完成 && adview 已完成，跳转到main
 */

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    /*
     * 开屏view
     * */
    StartupView startupView;

    /*
     * 广告展示是否完成
     */
    boolean adFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        StatusBarUtil.setLightMode(this, false);
        // A deep-link launch preloads the splash ad with a string taken from the intent, before
        // the startup view is set up.
        if (isDeepLinkLaunch()) {
            AdManager.getInstance().getSplashHelper().preload(getIntent().getStringExtra(StringResolver.resolve("")), true);
        }
        startupView = findViewById(R.id.startupview);
        String position = resolveAdPosition();
        startupView.setAdPosition(position);
        // The callback is registered before show(), because show ends by invoking it.
        startupView.setFinishCallback(() -> onStartupViewFinished());
        /*
         * show结束，回调finishCallback
         * */
        startupView.show();
        //如果从web直接跳转过来，加载广告
        if (isWebLaunch()) {
            // Passing false means a finished ad only sets adFinished without routing, so
            // onStartupViewFinished can route immediately if the ad ended first.
            loadAd(false);
            EventTracker.track(StringResolver.resolve(""));
        } else if (isShortcutLaunch()) {
            loadAd(false);
            EventTracker.track(StringResolver.resolve(""));
        } else if (isPushLaunch()) {
            // A push launch loads no ad here; it only logs an event that includes the current
            // notification channel id.
            EventLogger.logEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), NotificationHelper.instance.getChannelId());
        }
        // Permissions are requested 500 ms after creation rather than during onCreate.
        TaskScheduler.postDelayed(() -> {
            requestPermissionsDelayed();
        }, 500);
    }

    private void onStartupViewFinished() {
        // Clears the global splash flag first, so other code sees the splash as over before
        // routing or the ad request starts.
        SplashState.inSplash = false;
        if (adFinished) {
            routeFromIntent();
        } else {
            // With true, the ad's completion or skip routes via routeFromIntent, since the
            // animation is already over.
            loadAd(true);
        }
    }

    /*
     * 加载广告
     * */
    void loadAd(boolean setAdFinished) {
        // With no user the network request is skipped and treated as an ad skip, so routing still
        // happens when setAdFinished is true.
        if (UserManager.getUser() == null) {
            onAdSkipped(setAdFinished);
            return;
        }
        // The same flag is handed to both callback objects along with this activity.
        NetUtil.instance.request(new OnSuccessCallback(LaunchAdActivity.this, setAdFinished), new OnFailureCallback(LaunchAdActivity.this, setAdFinished));
    }

    /*
     * 根据intent参数跳到对应页面
     * */
    private void routeFromIntent() {
        // The launching intent itself is retargeted and restarted, so all its extras reach the
        // next screen.
        Intent intent = getIntent();
        // When both of these extras are absent, the branches below are tried in order and only the
        // first whose extra is present runs.
        if (!intent.hasExtra(StringResolver.resolve("")) && !intent.hasExtra(StringResolver.resolve(""))) {
            if (intent.hasExtra(StringResolver.resolve(""))) {
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else if (intent.hasExtra(StringResolver.resolve(""))) {
                // This branch opens an ad and logs the source extra instead of starting
                // MainActivity.
                AdManager.getInstance().getAdLauncher().openAd(this);
                String from = intent.getStringExtra(StringResolver.resolve(""));
                EventLogger.logEvent(StringResolver.resolve(""), StringResolver.resolve(""), from, StringResolver.resolve(""), StringResolver.resolve(""));
                if (!TextUtils.isEmpty(from) && from.equals(StringResolver.resolve(""))) {
                    intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
                }
            } else if (intent.hasExtra(StringResolver.resolve(""))) {
                EventLogger.logEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), "");
                String shortcutId = intent.getStringExtra(StringResolver.resolve(""));
                int from = intent.getIntExtra(StringResolver.resolve(""), 0);
                AdManager.getInstance().getAdLauncher().showAd(this, shortcutId, from, StringResolver.resolve(""));
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else if (!intent.hasExtra(StringResolver.resolve(""))) {
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            }
        } else if (intent.hasExtra(StringResolver.resolve(""))) {
            // Otherwise a page path from the intent is opened through PageNavigator, or failing
            // that a fixed ARouter route is used.
            PageNavigator.navigateTo(this, intent.getStringExtra(StringResolver.resolve("")), true);
        } else {
            ARouter.getInstance().build(StringResolver.resolve("")).navigation();
        }
        // Every branch ends here, so the launch screen leaves the back stack after routing.
        finish();
    }

    /**
     * Declared to return kotlin.Unit so it can serve as a Kotlin function result; the value
     * returned is null.
     */
    public Unit onAdCompleted(boolean isFromRequest) {
        markAdShownAndRoute(isFromRequest);
        return null;
    }

    public Unit onAdSkipped(boolean isFromRequest) {
        markAdShown(isFromRequest);
        return null;
    }

    /**
     * Differs from markAdShown only by logging before routing.
     */
    private Unit markAdShownAndRoute(boolean isFromRequest) {
        adFinished = true;
        Logger.info(StringResolver.resolve(""));
        if (isFromRequest) {
            routeFromIntent();
        }
        return null;
    }

    private Unit markAdShown(boolean isFromRequest) {
        adFinished = true;
        if (isFromRequest) {
            routeFromIntent();
        }
        return null;
    }


    private void requestPermissionsDelayed() {
        /*
         * 请求权限
         * */

        requestPermissions();
    }

    /**
     * Chooses one of two ad positions depending on whether a single extra is present.
     */
    private String resolveAdPosition() {
        if (getIntent().hasExtra(StringResolver.resolve(""))) {
            return StringResolver.resolve("");
        }
        return StringResolver.resolve("");
    }

    /*
     * 是否从web直接跳转
     * */
    boolean isWebLaunch() {
        Intent intent = getIntent();
        // hasExtra is checked first so getStringExtra is only called when the key exists.
        return intent.hasExtra(StringResolver.resolve("")) && (intent.getStringExtra(StringResolver.resolve("")).equals(StringResolver.resolve("")));
    }

    /*
     * 是否从dplink跳转
     * */
    private boolean isDeepLinkLaunch() {
        Intent intent = getIntent();
        return intent.hasExtra(StringResolver.resolve("")) && (intent.getStringExtra(StringResolver.resolve("")).equals(StringResolver.resolve("")));
    }

    /*
     * 是否点击push入口进入
     * */
    boolean isPushLaunch() {
        Intent intent = getIntent();
        return intent.hasExtra(StringResolver.resolve(""));
    }

    /*
     * 是否点击shortcut进入
     * */
    boolean isShortcutLaunch() {
        Intent intent = getIntent();
        return intent.hasExtra(StringResolver.resolve("")) && (intent.getStringExtra(StringResolver.resolve("")).equals(StringResolver.resolve("")));
    }

    /*
     * 请求权限
     * */
    public void requestPermissions() {
        // Any non-Oppo ROM always requests; an Oppo ROM requests only above Android P, e.g. Oppo
        // on API 28 skips, on API 29 requests.
        if (((RomUtils.isOppo() || RomUtils.getRomInfo().getName().equals(StringResolver.resolve(""))) && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) || !RomUtils.isOppo()) {
            AdManager.getInstance().getAdLauncher().requestPermission(this, false, PermissionRequestCode.STARTUP);
        }
    }

    /**
     * Back presses are ignored, so the user cannot leave before routing completes.
     */
    @Override
    public void onBackPressed() {

    }
}
