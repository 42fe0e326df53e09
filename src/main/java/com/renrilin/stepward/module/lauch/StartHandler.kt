/*
 * Decides whether this is a new user from a stored boolean flag, where a missing flag counts as
 * new, and reports the answer through onResult.
 */
package com.renrilin.stepward.module.lauch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.book.step.StringResolver
import com.rn.io.utils.KvStore

/**
 * 启动分流：读取启动标记（LaunchActivity 在启动完成后写入）判断新老用户，
 * 在 onCreate 之后的主线程回调 onResult(isNewUser)
 */
class StartHandler(owner: Activity, private val onResult: (Boolean) -> Unit) {

    fun handle(activity: Activity) {
        val newUser = !KvStore.getBoolean(StringResolver.resolve(""), false)
        // onResult is posted rather than called directly, so it runs on a later main-loop pass and
        // is dropped if the activity is finishing by then.
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) {
                onResult(newUser)
            }
        }
    }
}
