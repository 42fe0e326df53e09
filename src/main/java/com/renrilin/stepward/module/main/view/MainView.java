/*
 * Calls the main screen receives: tab lists and network state from MainPresenter, guide and
 * shortcut requests, and reselections from MainTabView.
 */
package com.renrilin.stepward.module.main.view;

import com.renrilin.stepward.module.main.bean.MainTabBean;

import java.util.List;

/**
 * 主页：MainPresenter 通过它更新页面
 */
public interface MainView {
    /** tabList 为 null 表示没有取到 tab（无网络）；initTabs 为初次显示 */
    void showTabs(List<MainTabBean> tabList, boolean initTabs);

    void onTabReselected(int index);

    void onRequestGuide();

    void onNetworkChanged(boolean isConnected);

    void createShortcut();

    void updateShortcut();
}
