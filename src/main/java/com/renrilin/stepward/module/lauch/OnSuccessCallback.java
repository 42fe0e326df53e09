/*
 * Kotlin no-argument callback for a successful launch ad request. It calls onAdCompleted on
 * LaunchAdActivity with the fromRequest flag fixed at construction and returns that method's Unit.
 */
package com.renrilin.stepward.module.lauch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 开屏请求成功：广告流程完成
 */
public class OnSuccessCallback implements Function0<Unit> {
    private final LaunchAdActivity activity;
    private final boolean fromRequest;

    public OnSuccessCallback(LaunchAdActivity activity, boolean fromRequest) {
        this.activity = activity;
        this.fromRequest = fromRequest;
    }

    @Override
    public Unit invoke() {
        return activity.onAdCompleted(fromRequest);
    }
}
