package com.renrilin.stepward.module.dialog.newUser

import org.json.JSONObject
import unnamed.UserInfoManager

/**
 * 新用户流程：跳转下一页时带上的参数
 */
object NewUserHelper {

    /** 新用户来源与当前金币，交给下一页 */
    fun routeExtra(): String = JSONObject()
        .put("from", "new_user")
        .put("coin", UserInfoManager.getUserInfo().coin)
        .toString()
}
