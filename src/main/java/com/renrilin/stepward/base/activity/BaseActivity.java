/*
 * Base screen that applies the window mode, sets the layout, injects ARouter parameters and then
 * calls initView, in that fixed order. Subclasses pick the full-screen, immersive and back-key
 * behaviour by overriding the boolean hooks.
 */
package com.renrilin.stepward.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面基类：设置布局、注入路由参数，再初始化视图
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean enableSwipeBack() {
        return false;
    }

    protected boolean useImmersiveMode() {
        return false;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen wins over immersive mode, so when both hooks return true only
        // FLAG_FULLSCREEN is applied.
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (useImmersiveMode()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The layout is set before injection and initView, so views exist and routed fields are
        // filled when initView reads them.
        setContentView(getLayoutId());
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        // When isBackEnabled returns false the back press is swallowed and the screen stays open.
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }
}
