/*
 * Converts dp to pixels by delegating to SizeUtils with the current display density.
 */
package com.renrilin.stepward.base.utils;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
