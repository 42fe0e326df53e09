/*
 * Shows the message through ToastHelper with the application context, so callers need no activity.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.renrilin.stepward.base.utils.ToastHelper;

/**
 * 给用户的提示消息：短时 Toast
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void show(String message) {
        ToastHelper.show(Utils.getApp(), message);
    }
}
