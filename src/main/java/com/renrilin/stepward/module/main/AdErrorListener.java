/*
 * Kotlin one-argument callback that passes the error message unchanged to
 * MainActivity.onAdErrorCallback and returns Unit.INSTANCE.
 */
package com.renrilin.stepward.module.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 主页广告回调：转给 MainActivity.onAdErrorCallback
 */
public class AdErrorListener implements Function1<String, Unit> {
    private final MainActivity activity;

    public AdErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String message) {
        activity.onAdErrorCallback(message);
        return Unit.INSTANCE;
    }
}
