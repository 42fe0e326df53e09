/*
 * Copies six routed values from the launching intent into a VideoDialogRewardActivity, each read
 * under a key looked up through StringResolver.
 */
package com.renrilin.stepward.module.dialog.videoReward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringResolver;

public class VideoDialogRewardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDialogRewardActivity substitute = (VideoDialogRewardActivity)target;
    // The int and boolean reads pass the field's current value as the default. A missing extra
    // therefore keeps the initial value, which is 0 or false here.
    substitute.coinCount = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.coinCount);
    substitute.rewardAmount = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.rewardAmount);
    substitute.rewardMultiple = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.rewardMultiple);
    substitute.awardType = substitute.getIntent().getIntExtra(StringResolver.resolve(""), substitute.awardType);
    substitute.autoShow = substitute.getIntent().getBooleanExtra(StringResolver.resolve(""), substitute.autoShow);
    // The string read has no default, so a missing extra leaves pageSource null and reportPageShow
    // then sends nothing.
    substitute.pageSource = substitute.getIntent().getStringExtra(StringResolver.resolve(""));
  }
}
