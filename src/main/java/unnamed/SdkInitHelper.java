/*
 * Static front over SdkProvider.SdkHolder.sdk that records the init outcome in SdkGlobals. initSdk
 * must run first, or both other methods throw RuntimeException.
 */
package unnamed;

import android.content.Context;

/**
 * 第三方SDK初始化
 */
public class SdkInitHelper {

    /**
     * 主动初始化sdk
     */
    public static void initSdk(Context context) {
        SdkGlobals.initResult = SdkProvider.SdkHolder.sdk.init(context.getApplicationContext());
        // The flag is set only after init returns, so an init that throws leaves it false.
        SdkGlobals.initFlag = true;
    }

    /**
     * 初始化sdk是否成功
     *
     * @return true or false
     */
    public static boolean isInitialized() {
        if (!SdkGlobals.initFlag) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkGlobals.initResult;
    }

    /**
     * 获取ouid
     *
     * @return 第三方sdk ouid
     */
    public static String getOuid(Context context) {
        if (!SdkGlobals.initFlag) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkProvider.SdkHolder.sdk.getValue(context.getApplicationContext(), "OUID");
    }
}
