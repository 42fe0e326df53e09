/*
 * Passes the action string, a scheme or web address, straight to ArkSdk.launchScheme with the
 * caller's context, without checking it first.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.ArkSdk;

/**
 * 打开一个动作：动作是一个地址（scheme 或网址），交给 SDK 打开
 */
public final class ActionHelper {
    private ActionHelper() {
    }

    public static void open(Context context, String action) {
        ArkSdk.launchScheme(context, action);
    }
}
