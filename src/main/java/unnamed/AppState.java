/*
 * Static queries about what the user currently sees: whether the top activity lives in the launch
 * screen's package, and whether the keyguard is locked.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.renrilin.stepward.module.lauch.LaunchActivity;

/**
 * 应用状态：启动页是否在最前、屏幕是否锁定
 */
public final class AppState {
    private AppState() {
    }

    public static boolean isSplash() {
        Activity top = ActivityUtils.getTopActivity();
        // Compares packages, not classes, so any activity in LaunchActivity's package counts. With
        // no top activity the result is false.
        return top != null && top.getClass().getPackage() == LaunchActivity.class.getPackage();
    }

    public static boolean isLocked() {
        KeyguardManager keyguard = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
