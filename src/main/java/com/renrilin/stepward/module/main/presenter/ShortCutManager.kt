/*
 * Manages one dynamic launcher shortcut with id "main" that opens LaunchActivity with an extra
 * holding that id. createShortcut and updateShortcut build the same ShortcutInfoCompat each time,
 * and handleLaunch reports the extra of the launching intent to EventTracker.
 */
package com.renrilin.stepward.module.main.presenter

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.book.step.StringResolver
import com.renrilin.stepward.R
import com.renrilin.stepward.module.lauch.LaunchActivity
import unnamed.EventTracker

/** 桌面快捷方式：打开启动页并带上快捷方式标记（LaunchActivity 按它调用 handleLaunch） */
object ShortCutManager {
    @JvmField
    val instance = this

    private const val SHORTCUT_ID = "main"

    private fun shortcut(activity: Activity): ShortcutInfoCompat {
        val intent = Intent(Intent.ACTION_VIEW)
            .setClass(activity, LaunchActivity::class.java)
            .putExtra(StringResolver.resolve(""), SHORTCUT_ID)
        return ShortcutInfoCompat.Builder(activity, SHORTCUT_ID)
            .setShortLabel(activity.getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(activity, android.R.drawable.ic_menu_compass))
            .setIntent(intent)
            .build()
    }

    fun createShortcut(activity: Activity) {
        // addDynamicShortcuts replaces a shortcut with the same id, so repeated calls still leave
        // a single "main" shortcut.
        ShortcutManagerCompat.addDynamicShortcuts(activity, listOf(shortcut(activity)))
    }

    fun updateShortcut(activity: Activity) {
        // updateShortcuts only changes a shortcut that already exists with this id; it doesn't
        // create one.
        ShortcutManagerCompat.updateShortcuts(activity, listOf(shortcut(activity)))
    }

    /** 从快捷方式启动：上报 */
    fun handleLaunch(activity: Activity) {
        // Reports the extra's value, which is null when the intent doesn't carry it.
        EventTracker.track("shortcut_launch", activity.intent.getStringExtra(StringResolver.resolve("")))
    }
}
