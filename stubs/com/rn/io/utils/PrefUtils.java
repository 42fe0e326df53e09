/*
 * Stand-in for the io library's preference helper (not served): hands on to blankj SPUtils.
 */
package com.rn.io.utils;

import com.blankj.utilcode.util.SPUtils;

public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
