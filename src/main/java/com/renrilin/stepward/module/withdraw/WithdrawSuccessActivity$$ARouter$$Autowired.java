/*
 * ARouter injector that copies WithdrawSuccessActivity's @Autowired fields out of its launching
 * Intent. The two strings come from getStringExtra and stay null when absent; the timestamp uses
 * getLongExtra with the field's current value as default, so a missing extra leaves it unchanged.
 */
package com.renrilin.stepward.module.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringResolver;

public class WithdrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes ARouter passes the WithdrawSuccessActivity being created; any other
        // target throws ClassCastException.
        WithdrawSuccessActivity substitute = (WithdrawSuccessActivity) target;
        substitute.amount = substitute.getIntent().getStringExtra(StringResolver.resolve(""));
        substitute.account = substitute.getIntent().getStringExtra(StringResolver.resolve(""));
        // Passing substitute.timestamp as the default keeps the field's existing value, 0 for a
        // fresh activity, when the extra is missing.
        substitute.timestamp = substitute.getIntent().getLongExtra(StringResolver.resolve(""), substitute.timestamp);
    }
}
