/*
 * Holds one mutable static id shared across the process; the private constructor stops anyone
 * making an instance.
 */
package com.renrilin.stepward.base;

/**
 * 应用级配置：启动时记下的设备 id
 */
public final class AppConfig {
    public static String id;

    private AppConfig() {
    }
}
