/*
 * Holds the request code used for the startup permission request, and the class cannot be
 * instantiated.
 */
package com.renrilin.stepward.module.lauch;

/**
 * 权限申请的请求码
 */
public final class PermissionRequestCode {
    public static final int STARTUP = 1001;

    private PermissionRequestCode() {
    }
}
