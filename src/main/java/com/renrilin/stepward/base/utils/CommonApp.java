/*
 * Application entry point that keeps a static reference to itself and initialises the utility
 * library and ARouter once the process starts.
 */
package com.renrilin.stepward.base.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * 应用入口：初始化工具库与路由
 */
public class CommonApp extends Application {
    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs in onCreate.
        instance = this;
        // Utils.init runs before ARouter.init; both need the Application instance.
        Utils.init(this);
        ARouter.init(this);
    }
}
