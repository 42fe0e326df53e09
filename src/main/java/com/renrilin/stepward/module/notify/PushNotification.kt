/*
 * Creates the app's notification channel through NotificationHelper, using the application
 * context.
 */
package com.renrilin.stepward.module.notify

import com.blankj.utilcode.util.Utils

/** 推送通知初始化：推送消息要用的通知渠道 */
object PushNotification {
    fun init() {
        NotificationHelper.setup(Utils.getApp())
    }
}
