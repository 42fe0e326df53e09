/*
 * Resolves a device id: the system ANDROID_ID when present, otherwise a random UUID created once
 * and kept in SPUtils preferences. isEnabled and isLegacyMode both look up the id source again on
 * each call.
 */
package com.renrilin.stepward.base.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * 设备 id：系统的 ANDROID_ID（旧方式），没有时生成一个并存入偏好设置
 */
public final class IdProvider {
    private static final String KEY_ID = "device_id";

    private IdProvider() {
    }

    @SuppressLint("HardwareIds")
    private static String legacyId() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getId() {
        // Read fresh on every call, so a non-empty ANDROID_ID always wins over a stored UUID.
        String legacy = legacyId();
        if (!TextUtils.isEmpty(legacy)) {
            return legacy;
        }
        // The stored UUID makes the fallback id stable across calls and restarts.
        String id = SPUtils.getInstance().getString(KEY_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtils.getInstance().put(KEY_ID, id);
        }
        return id;
    }

    /** 已有设备 id */
    public static boolean isEnabled() {
        // getId never returns an empty string, so this is true whenever it returns; calling it may
        // create and store the fallback UUID.
        return !TextUtils.isEmpty(getId());
    }

    /** 设备 id 来自系统的 ANDROID_ID */
    public static boolean isLegacyMode() {
        // True when the id comes from ANDROID_ID rather than the stored UUID.
        return !TextUtils.isEmpty(legacyId());
    }
}
