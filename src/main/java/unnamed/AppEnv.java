/*
 * Reads the run mode from preferences, falling back to normal when unset. Any stored value other
 * than "alternate", including unknown strings, counts as not alternate.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 运行模式（偏好设置 app_mode，默认 normal）：alternate 模式走开屏广告页，并等页面回到前台再跳转
 */
public final class AppEnv {
    public static final String KEY_MODE = "app_mode";
    public static final String MODE_NORMAL = "normal";
    public static final String MODE_ALTERNATE = "alternate";

    private AppEnv() {
    }

    public static String getMode() {
        return SPUtils.getInstance().getString(KEY_MODE, MODE_NORMAL);
    }

    public static boolean isAlternateMode() {
        return MODE_ALTERNATE.equals(getMode());
    }

    /**
     * Waiting for resume is tied one-to-one to alternate mode.
     */
    public static boolean shouldWaitForResume() {
        return isAlternateMode();
    }
}
