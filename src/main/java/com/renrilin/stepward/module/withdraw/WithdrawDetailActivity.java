/*
 * Shows a withdrawal detail page in a WithDrawWebView and acts as that view's WebPageHost.
 * initView wires up the title, status bar and back button, registers this activity as host and
 * loads a URL built by UrlBuilder. Most host callbacks pass straight to the web view, guarded by a
 * null check because onDestroy clears the field. Scheme requests from the page become an implicit
 * Intent through launchScheme, and onNavigate hands off to ActionHelper with the application
 * context.
 */
package com.renrilin.stepward.module.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.renrilin.stepward.base.utils.StatusBarHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.network.UrlBuilder;
import com.book.step.StringResolver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import unnamed.ActionHelper;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/withdraw/detail")
public class WithdrawDetailActivity extends BaseActivity
        implements WebPageHost {

    private TextView titleView;
    private View statusBar;
    /**
     * Assigned in initView and set back to null in onDestroy; every forwarding method checks it so
     * calls outside that window do nothing.
     */
    private WithDrawWebView webView;

    /**
     * Builds an implicit Intent whose action and URI prefix both come from StringResolver, and
     * appends the requested scheme to the prefix; startActivity throws ActivityNotFoundException
     * when no installed app handles the result.
     */
    private void launchScheme(String scheme) {
        Intent intent = new Intent();
        intent.setAction(StringResolver.resolve(""));
        intent.setData(Uri.parse(StringResolver.resolve("") + scheme));
        startActivity(intent);
    }

    /**
     * Finishes first, then reports the click to Sensors auto-tracking.
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // The page may toggle this before initView assigns the view or after onDestroy clears it,
        // so the null check turns such calls into no-ops.
        if (webView != null) {
            webView.enableOnBackPressed(enable);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (webView != null) {
            webView.enableOnResumeOnPause(enable);
        }
    }

    @Override
    public void enablePullToRefresh(final boolean enable) {
        if (webView != null) {
            webView.enablePullToRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (webView != null) {
            webView.enableReloadWhenLogin(enable);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns null, so this screen offers the host no banner container.
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public String getParamsJson() {
        // No parameter JSON is given to this page, unlike the success screen, which packs its
        // routed extras.
        return null;
    }

    @Override
    public void hideLoadingDialog() {
        if (webView != null) {
            webView.hideLoadingDialog();
        }
    }

    @Override
    public void hideLoadingPage() {
        if (webView != null) {
            webView.hideLoadingPage();
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        statusBar = findViewById(R.id.bar_status_bar);
        // Goes through onBackClicked so the Sensors click tracking runs along with finish.
        findViewById(R.id.img_back).setOnClickListener(v -> onBackClicked(v));
        StatusBarHelper.adjustStatusBar(this, statusBar);
        titleView.setText(StringResolver.resolve(""));
        webView = findViewById(R.id.with_draw_webview);
        // Pull-to-refresh is switched off before loading; the page can turn it back on through
        // enablePullToRefresh.
        webView.enablePullToRefresh(false);
        // The host is registered before loadPage, so callbacks raised while the page loads already
        // reach this activity.
        webView.setWebPageHost(this);
        webView.loadPage(UrlBuilder.buildUrl(StringResolver.resolve("")), true);
    }

    @Override
    public void login() {

    }

    @Override
    public void onNavigate() {
        // Uses the application context rather than this activity for the ActionHelper call.
        ActionHelper.open(getApplicationContext(), StringResolver.resolve(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Calls the web view's ooOOoOo0 teardown, then drops the reference so later host
            // callbacks skip it.
            webView.ooOOoOo0();
            webView = null;
        }
    }


    @Override
    public void onRefreshComplete() {
        if (webView != null) {
            webView.onRefreshComplete();
        }
    }

    @Override
    public void onSchemeRequested(String scheme) {
        // Page-requested schemes are launched as external intents through launchScheme.
        launchScheme(scheme);
    }

    @Override
    public void onWithdrawResult(float amount, String account, long withdrawId) {

    }

    @Override
    protected boolean isBackEnabled() {
        // Reports back navigation as enabled to BaseActivity; the success screen returns false
        // here.
        return true;
    }

    @Override
    public void pullToRefresh() {
        if (webView != null) {
            webView.pullToRefresh();
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void setActionButtons(String actions) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void showLoadingDialog() {
        if (webView != null) {
            webView.showLoadingDialog();
        }
    }

    @Override
    public void showLoadingPage() {
        if (webView != null) {
            webView.showLoadingPage();
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }

}
