/*
 * Operations a web page may ask of its hosting screen. WithDrawWebView forwards each page call to
 * the matching method on the main thread. getParamsJson is the only one whose return value reaches
 * the page.
 */
package com.renrilin.stepward.module.withdraw;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 网页的宿主页面：网页通过 WithDrawWebView 调用这些方法
 */
public interface WebPageHost {
    void close();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    Activity getActivity();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    String getParamsJson();

    void hideLoadingDialog();

    void hideLoadingPage();

    void login();

    void onNavigate();

    void onRefreshComplete();

    void onSchemeRequested(String scheme);

    /**
     * Values arrive just as the page passed them through the JavaScript bridge.
     */
    void onWithdrawResult(float amount, String account, long withdrawId);

    void pullToRefresh();

    void reload();

    void setActionButtons(String actions);

    /**
     * The bean is parsed from the page's JSON; a payload that fails to parse never reaches the
     * host.
     */
    void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean);

    void showLoadingDialog();

    void showLoadingPage();

    /**
     * Same parsing as showExitRewardView: a bad payload is logged and dropped before this call.
     */
    void showRewardView(AdModuleExcitationBean adModuleExcitationBean);

    void updateTipStatus(int tipStatus);
}
