package com.renrilin.stepward.module.dialog.newUser

import com.book.step.StringResolver

/**
 * 新用户流程的广告场景
 */
object NewUserScenes {

    /** 点击需要单独埋点的广告场景 */
    fun trackedScene(): String = StringResolver.resolve("")
}
