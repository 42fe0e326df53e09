/*
 * Stores the first launch time in milliseconds only once; later calls find the key and keep it.
 * The activity argument is unused.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

/**
 * 启动准备：记下首次启动时间
 */
public final class StartupHelper {
    public static final String KEY_FIRST_LAUNCH = "first_launch_time";

    private StartupHelper() {
    }

    public static void prepare(Activity activity) {
        if (!SPUtils.getInstance().contains(KEY_FIRST_LAUNCH)) {
            SPUtils.getInstance().put(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
    }
}
