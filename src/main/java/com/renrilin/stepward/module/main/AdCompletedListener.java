/*
 * Kotlin no-argument callback that forwards to MainActivity.onAdCompletedCallback and returns
 * Unit.INSTANCE, keeping the activity it was given.
 */
package com.renrilin.stepward.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 主页广告回调：转给 MainActivity.onAdCompletedCallback
 */
public class AdCompletedListener implements Function0<Unit> {
    private final MainActivity activity;

    public AdCompletedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.onAdCompletedCallback();
        return Unit.INSTANCE;
    }
}
