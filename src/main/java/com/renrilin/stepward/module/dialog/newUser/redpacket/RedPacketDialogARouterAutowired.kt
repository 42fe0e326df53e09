/*
 * Copies three string extras from the launching intent into RedPacketDialog's autowired fields,
 * storing an empty string for any extra that is missing.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.book.step.StringResolver

class `RedPacketDialog$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException when the target is not a RedPacketDialog.
    val substitute: RedPacketDialog = target as RedPacketDialog
    substitute.sourceId = substitute.intent.getStringExtra(StringResolver.resolve("")) ?: ""
    substitute.rewardText = substitute.intent.getStringExtra(StringResolver.resolve("")) ?: ""
    substitute.extraData = substitute.intent.getStringExtra(StringResolver.resolve("")) ?: ""
  }
}
