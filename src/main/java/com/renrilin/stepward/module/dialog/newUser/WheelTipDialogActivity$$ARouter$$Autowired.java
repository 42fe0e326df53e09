/*
 * Reads the routed source string from the launching intent into a WheelTipDialogActivity, using a
 * key obtained from StringResolver. The target passed to inject must be that activity, or the cast
 * throws ClassCastException.
 */
package com.renrilin.stepward.module.dialog.newUser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringResolver;

public class WheelTipDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WheelTipDialogActivity substitute = (WheelTipDialogActivity)target;
    // No default is given, so source is null when the intent lacks this extra.
    substitute.source = substitute.getIntent().getStringExtra(StringResolver.resolve(""));
  }
}
