/*
 * Singleton that hands out one instance each of seven small helpers: reporting, splash preloading,
 * navigation to the launch-ad screen, permission requests, configuration and an on/off flag. Each
 * full-screen display here goes through showFullScreen. It creates an AdWorker and, once that
 * worker reports loaded, calls it with the same activity. Events go to oOO0O.oO0Oooo as a name
 * plus a string value.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.renrilin.stepward.base.AppConfig;
import com.renrilin.stepward.base.utils.IdProvider;
import com.renrilin.stepward.module.lauch.LaunchAdActivity;
import com.xm.ark.adcore.ad.cache.o0O0O000;
import com.xm.ark.adcore.ad.listener.oOoOOOO;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.oOO0O;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告入口：上报、开屏广告的预加载与展示、开屏广告页跳转、广告权限、广告配置与开关
 */
public final class AdManager {
    /**
     * The same position id is used by AdHandler.prepare for preloading and by AdLauncher.openAd
     * for display, so both refer to one slot.
     */
    public static final String POSITION_SPLASH = "splash";
    /**
     * Created eagerly when the class loads. The helper fields are final, so every getInstance
     * caller shares the same helper objects.
     */
    private static final AdManager INSTANCE = new AdManager();

    private final Reporter reporter = new Reporter();
    private final AdHandler adHandler = new AdHandler();
    private final Navigator navigator = new Navigator();
    private final SplashHelper splashHelper = new SplashHelper();
    private final AdLauncher adLauncher = new AdLauncher();
    private final Config config = new Config();
    private final AdState adState = new AdState();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() { return reporter; }

    public AdHandler getAdHandler() { return adHandler; }

    public Navigator getNavigator() { return navigator; }

    public SplashHelper getSplashHelper() { return splashHelper; }

    public AdLauncher getAdLauncher() { return adLauncher; }

    public Config getConfig() { return config; }

    public AdState getAdState() { return adState; }

    /** 加载并展示一个全屏广告 */
    static void showFullScreen(Activity activity, String position) {
        // The one-element array lets the anonymous listener reach the worker, which is assigned
        // only after the listener is built. A plain final local would not yet be definitely
        // assigned inside the callback body.
        final AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(activity, new SceneAdRequest(position), null, new oOoOOOO() {
            @Override
            public void onAdLoaded() {
                // Runs on load; by then worker[0] holds the worker, and oo0oOOoO is called on it
                // with the activity that started the load.
                worker[0].oo0oOOoO(activity);
            }
        });
        // worker[0] is assigned before this call, so the listener can dereference it even if the
        // callback fires during the call.
        worker[0].OoooOO0();
    }

    public static final class Reporter {
        /** 向广告 SDK 上报启动 */
        public void report(Activity activity) {
            // The JSON is built by string concatenation; for example, id 42 gives
            // {"event":"launch","id":"42"}.
            oOO0O.oOO0oooO(activity, "{\"event\":\"launch\",\"id\":\"" + AppConfig.id + "\"}");
        }
    }

    public static final class AdHandler {
        /** 预加载开屏广告 */
        public void prepare(Activity activity) {
            // Same cache call as SplashHelper.preload, but it passes the given activity as context
            // and the fixed splash position.
            o0O0O000.oo0ooo().Oo00oOo(activity, new SceneAdRequest(POSITION_SPLASH));
        }

        /** 打开来源带来的广告 */
        public void open(Activity activity, String source, int id, String position) {
            // The value joins source and id with a colon: source "push" and id 7 give "push:7".
            // The position shown need not be the splash one.
            oOO0O.oO0Oooo("ad_open", source + ":" + id);
            showFullScreen(activity, position);
        }
    }

    public static final class Navigator {
        /** 去开屏广告页 */
        public Intent createIntent(Activity activity) {
            return new Intent(activity, LaunchAdActivity.class);
        }
    }

    public static final class SplashHelper {
        /** 预加载广告位；report 时告知 SDK */
        public void preload(String position, boolean report) {
            // Uses the application context from Utils.getApp, so preloading can run without an
            // activity at hand.
            o0O0O000.oo0ooo().Oo00oOo(com.blankj.utilcode.util.Utils.getApp(), new SceneAdRequest(position));
            if (report) {
                oOO0O.oO0Oooo("splash_preload", position);
            }
        }
    }

    public static final class AdLauncher {
        /**
         * This preference records that the prompt was made once. requestPermission sets it only
         * when it actually prompts.
         */
        private static final String KEY_ASKED = "ad_permission_asked";
        private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

        public void openAd(Activity activity) {
            showFullScreen(activity, POSITION_SPLASH);
        }

        public void showAd(Activity activity, String shortcutId, int from, String position) {
            oOO0O.oO0Oooo("shortcut_ad", shortcutId + ":" + from);
            showFullScreen(activity, position);
        }

        /** 申请广告 SDK 需要的权限；不强制时只问一次 */
        public void requestPermission(Activity activity, boolean force, int requestCode) {
            // Without force, a stored true returns at once whatever the current grant state is;
            // force skips this check.
            if (!force && SPUtils.getInstance().getBoolean(KEY_ASKED, false)) {
                return;
            }
            // Only permissions not yet granted are requested. If READ_PHONE_STATE is already
            // granted, the list stays empty, no prompt appears and the flag stays unset.
            List<String> missing = new ArrayList<>();
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                SPUtils.getInstance().put(KEY_ASKED, true);
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
        }
    }

    public static final class Config {
        /** 以设备 id 初始化广告配置 */
        public void init(Activity activity) {
            // Only the id from IdProvider is sent, under "ad_config"; the activity argument is not
            // used.
            oOO0O.oO0Oooo("ad_config", IdProvider.getId());
        }
    }

    public static final class AdState {
        /**
         * Starts enabled. setEnabled stores the new value and reports it as the string "true" or
         * "false".
         */
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            oOO0O.oO0Oooo("ad_enabled", String.valueOf(enabled));
        }
    }
}
