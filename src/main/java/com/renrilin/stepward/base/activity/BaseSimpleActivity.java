/*
 * Adds a presenter and a destroyed flag to the base screen. The presenter is built before the base
 * onCreate runs, so initView can already use it.
 */
package com.renrilin.stepward.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 带 Presenter 的页面基类
 */
public abstract class BaseSimpleActivity<P> extends BaseActivity {

    protected P presenter;

    protected boolean destroyed;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, which calls initView; reversing the order would leave
        // presenter null there.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so code checking it during teardown already sees true.
        destroyed = true;
        super.onDestroy();
    }
}
