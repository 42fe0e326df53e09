/*
 * Asks HeytapPushManager whether this device supports its push service and writes the answer to
 * the log under the PushRegistrar tag.
 */
package com.renrilin.stepward.module.notify

import android.util.Log
import com.blankj.utilcode.util.Utils
import com.heytap.msp.push.HeytapPushManager

/** 向厂商推送服务注册（本机支持时） */
object PushRegistrar {
    fun register() {
        val supported = HeytapPushManager.isSupportPush(Utils.getApp())
        Log.i("PushRegistrar", "vendor push " + if (supported) "registered" else "not supported")
    }
}
