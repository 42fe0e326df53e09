/*
 * Checks whether the active wallpaper is a live wallpaper from this package. If it isn't, apply
 * opens a chooser for ACTION_SET_WALLPAPER and waits for a result with request code 10001.
 */
package com.renrilin.stepward.module.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 壁纸授权：本应用的壁纸是否在用；未在用时打开系统壁纸选择（结果码 10001 回到 LaunchActivity）
 */
public final class WallpaperPermissionHelper {
    public static final int REQUEST_CODE = 10001;

    private WallpaperPermissionHelper() {
    }

    public static boolean isGranted(Activity activity) {
        WallpaperInfo info = WallpaperManager.getInstance(activity).getWallpaperInfo();
        // A static image wallpaper has null info, which counts as not granted.
        return info != null && activity.getPackageName().equals(info.getPackageName());
    }

    public static void apply(Activity activity) {
        if (isGranted(activity)) {
            return;
        }
        try {
            activity.startActivityForResult(
                    Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
