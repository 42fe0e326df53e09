/*
 * Fills LoginActivity's @Autowired fields from the intent that launched it, keeping each field's
 * current value as the default when its extra is missing.
 */
package com.renrilin.stepward.module.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringResolver;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires inject to be called with a LoginActivity instance.
    LoginActivity substitute = (LoginActivity)target;
    substitute.style = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.style);

    substitute.redEnvelopeId = substitute.getIntent().getLongExtra(StringResolver.resolve(""), substitute.redEnvelopeId);
  }
}
