/*
 * Creates the app's single notification channel and posts a withdrawal notification on it.
 * register and showNotification both call setup first, so neither needs an earlier setup call.
 * register also records in SPUtils that registration happened.
 */
package com.renrilin.stepward.module.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.SPUtils
import com.book.step.StringResolver
import com.renrilin.stepward.R

/** 应用通知：通知渠道、注册状态、提现成功通知 */
object NotificationHelper {
    @JvmField
    val instance = this

    private const val CHANNEL_ID = "stepward_default"
    private const val TAG = "stepward_notify"
    private const val KEY_REGISTERED = "notification_registered"
    private const val ID_WITHDRAW = 1001

    fun getTag(): String = TAG

    fun getChannelId(): String = CHANNEL_ID

    /** 建立通知渠道 */
    fun setup(context: Context) {
        // Channels exist only from API 26; below that, nothing is created and NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = context.getString(R.string.app_name)
            // Creating a channel with an existing id updates it rather than adding a second one.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** 开启推送通知：建立渠道并记下已注册 */
    fun register(context: Context) {
        setup(context)
        SPUtils.getInstance().put(KEY_REGISTERED, true)
    }

    /** 提现成功通知 */
    fun showNotification(context: Context) {
        setup(context)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(StringResolver.resolve(""))
            .setAutoCancel(true)
            .build()
        // The tag plus id 1001 identify the notification, so a later withdrawal notification
        // replaces the earlier one.
        NotificationManagerCompat.from(context).notify(TAG, ID_WITHDRAW, notification)
    }
}
