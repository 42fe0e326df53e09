/*
 * Kotlin no-argument callback that forwards to MainActivity.onShowToastCallback and returns
 * Unit.INSTANCE, keeping the activity it was given.
 */
package com.renrilin.stepward.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 主页广告回调：转给 MainActivity.onShowToastCallback
 */
public class AdFinishedListener implements Function0<Unit> {
    private final MainActivity activity;

    public AdFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.onShowToastCallback();
        return Unit.INSTANCE;
    }
}
