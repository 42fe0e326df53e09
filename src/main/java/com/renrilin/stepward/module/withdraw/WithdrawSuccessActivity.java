/*
 * Shows the withdrawal success page in a WithDrawWebView and acts as its WebPageHost. ARouter
 * injects the amount, account and timestamp extras, and getParamsJson packs them into a JSON
 * string handed to the page. Host calls for loading, refresh and back handling go to the web view
 * behind a null check that onDestroy relies on. login and onNavigate leave through ARouter routes;
 * onNavigate also records an event and finishes this screen.
 */
package com.renrilin.stepward.module.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.network.UrlBuilder;
import com.book.step.StringResolver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

@Route(path = "/withdraw/success")
public class WithdrawSuccessActivity extends BaseActivity
        implements WebPageHost {

    /**
     * Filled from the Intent by the generated Autowired injector; null when the extra was not
     * sent.
     */
    @Autowired
    String amount;
    @Autowired
    String account;
    /**
     * Stays 0 unless the launching Intent carries the long extra.
     */
    @Autowired
    long timestamp;
    private TextView titleView;
    /**
     * Assigned in initView, cleared in onDestroy; the forwarding methods check it for null.
     */
    private WithDrawWebView webView;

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
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public String getParamsJson() {
        // A new JSONObject is built on each call from the current field values. String.valueOf
        // turns a null amount into the text "null", while a null account passed to Android's
        // JSONObject.put removes that key instead. Example: amount "1.5", account "abc", timestamp
        // 42 give the string "1.5", the string "abc" and the number 42.
        JSONObject object = new JSONObject();
        try {
            object.put(StringResolver.resolve(""), String.valueOf(amount));
            object.put(StringResolver.resolve(""), account);
            object.put(StringResolver.resolve(""), timestamp);
        } catch (JSONException e) {
            // If a put fails, the entries already added are still serialized and returned.
            e.printStackTrace();
        }
        return object.toString();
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
        webView = findViewById(R.id.with_draw_webview);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackClicked(v));
        // Pull-to-refresh starts disabled; the page can re-enable it through enablePullToRefresh.
        webView.enablePullToRefresh(false);
        // Registering the host before loadPage lets callbacks fired during loading, including
        // getParamsJson, reach this activity.
        webView.setWebPageHost(this);
        webView.loadPage(UrlBuilder.buildUrl(StringResolver.resolve("")), true);
        titleView.setText(StringResolver.resolve(""));
    }

    @Override
    protected boolean isBackEnabled() {
        // Unlike the detail screen, this one reports back navigation as disabled to BaseActivity.
        return false;
    }

    @Override
    public void login() {
        // Navigates to a route from StringResolver with no extras and leaves this screen open.
        ARouter.getInstance().build(StringResolver.resolve("")).navigation();
    }

    @Override
    public void onNavigate() {
        // Records the tracking event before navigating away.
        EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""));
        // The target route receives an int extra of 0, then finish removes this screen from the
        // back stack.
        ARouter.getInstance().build(StringResolver.resolve("")).withInt(StringResolver.resolve(""), 0).navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Calls the web view's ooOOoOo0 teardown and clears the field so later host callbacks
            // are skipped.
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

    }

    @Override
    public void onWithdrawResult(float amount, String account, long withdrawId) {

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
        return R.layout.activity_withdraw_success;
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
