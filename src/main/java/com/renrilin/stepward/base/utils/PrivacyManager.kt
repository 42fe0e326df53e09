/*
 * Stores whether the privacy agreement was accepted as a boolean in the default SPUtils
 * preferences; each setState call overwrites the previous value.
 */
package com.renrilin.stepward.base.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/** 隐私协议是否已同意，存入偏好设置 */
object PrivacyManager {
    private const val KEY_ACCEPTED = "privacy_accepted"

    fun setState(context: Context, accepted: Boolean) {
        SPUtils.getInstance().put(KEY_ACCEPTED, accepted)
    }
}
