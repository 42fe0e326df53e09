/*
 * Stand-in for the io library's key-value store (not served): hands on to blankj SPUtils.
 */
package com.rn.io.utils;

import com.blankj.utilcode.util.SPUtils;

public final class KvStore {
    private KvStore() {
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
