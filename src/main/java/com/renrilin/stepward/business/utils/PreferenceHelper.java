/*
 * One shared wrapper around the default SPUtils preferences for reading booleans.
 */
package com.renrilin.stepward.business.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * 偏好设置（blankj SPUtils）
 */
public final class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance(Context context) {
        // Returns the same instance whatever context is passed.
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
