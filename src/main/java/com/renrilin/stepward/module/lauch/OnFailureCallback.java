/*
 * Kotlin no-argument callback for a failed launch ad request. It calls onAdSkipped on
 * LaunchAdActivity with the fromRequest flag fixed at construction and returns that method's Unit.
 */
package com.renrilin.stepward.module.lauch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 开屏请求失败：跳过广告
 */
public class OnFailureCallback implements Function0<Unit> {
    private final LaunchAdActivity activity;
    private final boolean fromRequest;

    public OnFailureCallback(LaunchAdActivity activity, boolean fromRequest) {
        this.activity = activity;
        this.fromRequest = fromRequest;
    }

    @Override
    public Unit invoke() {
        return activity.onAdSkipped(fromRequest);
    }
}
