/*
 * Process-wide flag for whether the splash flow is in progress; it starts false.
 */
package com.renrilin.stepward.business.utils;

/**
 * 开屏状态
 */
public final class SplashState {
    /**
     * volatile, so a write on one thread is seen by reads on any other.
     */
    public static volatile boolean inSplash = false;

    private SplashState() {
    }
}
