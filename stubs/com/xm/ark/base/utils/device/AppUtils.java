/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private AppUtils() {
    }

    public static boolean isInstallAlipay(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
