/*
 * Web view that exposes a WebPageHost to page script as window.webPageHost. setWebPageHost
 * installs a PageBridge whose methods run on the WebView's bridge thread. Each method hands its
 * work to onHost, which posts it to the main looper and runs it against whatever host is current
 * when the task runs. The ooOOoOo0 override removes the interface and clears the host before
 * delegating to the superclass.
 */
package com.renrilin.stepward.module.withdraw;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现网页：网页的调用（JavaScript 接口）交给宿主页面，在主线程执行
 */
public class WithDrawWebView extends SceneSdkWebView {
    public static final String JS_NAME = "webPageHost";
    private static final String TAG = "WithDrawWebView";

    /**
     * Shared by every bridge call, so posted calls run in the order the page made them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null makes every queued or later bridge call a no-op.
     */
    private WebPageHost host;

    public WithDrawWebView(Context context) {
        super(context);
    }

    public WithDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebPageHost(WebPageHost host) {
        this.host = host;
        // Removing first keeps at most one bridge under the name, and a null host leaves the page
        // with none. Changes reach the page only after its next load.
        webView.removeJavascriptInterface(JS_NAME);
        if (host != null) {
            webView.addJavascriptInterface(new PageBridge(), JS_NAME);
        }
    }

    @Override
    public void ooOOoOo0() {
        webView.removeJavascriptInterface(JS_NAME);
        host = null;
        super.ooOOoOo0();
    }

    private interface HostCall {
        void run(WebPageHost host);
    }

    /** The page calls from the WebView's own thread: hand the call to the host on the main thread. */
    private void onHost(HostCall call) {
        mainHandler.post(() -> {
            // The host is read when the task runs, not when the page called, so clearing it drops
            // calls still queued.
            WebPageHost current = host;
            if (current != null) {
                call.run(current);
            }
        });
    }

    /**
     * Malformed JSON is logged and gives null, and the callers then skip the host call.
     */
    private static AdModuleExcitationBean toBean(String json) {
        try {
            return new AdModuleExcitationBean(new JSONObject(json));
        } catch (JSONException e) {
            Log.w(TAG, "bad reward json: " + json);
            return null;
        }
    }

    /** What the page sees as window.webPageHost. */
    private class PageBridge {
        @JavascriptInterface
        public void close() {
            onHost(WebPageHost::close);
        }

        @JavascriptInterface
        public void enableOnBackPressed(boolean enable) {
            onHost(h -> h.enableOnBackPressed(enable));
        }

        @JavascriptInterface
        public void enableOnResumeOnPause(boolean enable) {
            onHost(h -> h.enableOnResumeOnPause(enable));
        }

        @JavascriptInterface
        public void enablePullToRefresh(boolean enable) {
            onHost(h -> h.enablePullToRefresh(enable));
        }

        @JavascriptInterface
        public void enableReloadWhenLogin(boolean enable) {
            onHost(h -> h.enableReloadWhenLogin(enable));
        }

        @JavascriptInterface
        public String getParamsJson() {
            // Runs directly on the bridge thread instead of posting, because a posted task
            // couldn't return a value to the page. Returns null when there is no host.
            WebPageHost current = host;
            return current == null ? null : current.getParamsJson();
        }

        @JavascriptInterface
        public void hideLoadingDialog() {
            onHost(WebPageHost::hideLoadingDialog);
        }

        @JavascriptInterface
        public void hideLoadingPage() {
            onHost(WebPageHost::hideLoadingPage);
        }

        @JavascriptInterface
        public void login() {
            onHost(h -> {
                // onLoginRequested runs before the host's login, both on the main thread.
                onLoginRequested();
                h.login();
            });
        }

        @JavascriptInterface
        public void onNavigate() {
            onHost(WebPageHost::onNavigate);
        }

        @JavascriptInterface
        public void onRefreshComplete() {
            onHost(WebPageHost::onRefreshComplete);
        }

        @JavascriptInterface
        public void onSchemeRequested(String scheme) {
            onHost(h -> h.onSchemeRequested(scheme));
        }

        @JavascriptInterface
        public void onWithdrawResult(float amount, String account, long withdrawId) {
            onHost(h -> h.onWithdrawResult(amount, account, withdrawId));
        }

        @JavascriptInterface
        public void pullToRefresh() {
            onHost(WebPageHost::pullToRefresh);
        }

        @JavascriptInterface
        public void reload() {
            onHost(WebPageHost::reload);
        }

        @JavascriptInterface
        public void setActionButtons(String actions) {
            onHost(h -> h.setActionButtons(actions));
        }

        @JavascriptInterface
        public void showExitRewardView(String json) {
            // Parsed on the bridge thread, so a bad payload posts nothing at all.
            AdModuleExcitationBean bean = toBean(json);
            if (bean != null) {
                onHost(h -> h.showExitRewardView(bean));
            }
        }

        @JavascriptInterface
        public void showLoadingDialog() {
            onHost(WebPageHost::showLoadingDialog);
        }

        @JavascriptInterface
        public void showLoadingPage() {
            onHost(WebPageHost::showLoadingPage);
        }

        @JavascriptInterface
        public void showRewardView(String json) {
            AdModuleExcitationBean bean = toBean(json);
            if (bean != null) {
                onHost(h -> h.showRewardView(bean));
            }
        }

        @JavascriptInterface
        public void updateTipStatus(int tipStatus) {
            onHost(h -> h.updateTipStatus(tipStatus));
        }
    }
}
