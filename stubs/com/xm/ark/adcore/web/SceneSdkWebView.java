/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * SceneSdkWebView: a plain web container around a real android.webkit.WebView (JavaScript on),
 * with a loading page, a loading indicator, pull-to-refresh (a downward drag with the page at its
 * top), the back key going back in the page's history, the WebView paused and resumed with the
 * activity, and a reload when the page comes back after asking for a login. ooOOoOo0() destroys it.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class SceneSdkWebView extends FrameLayout {
    protected final WebView webView;
    private final FrameLayout loadingPage;
    private final ProgressBar loadingDialog;
    private final ProgressBar refreshBar;
    private final float pullDistance;
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> onLifecycleEvent(event);
    private boolean backEnabled;
    private boolean resumePauseEnabled;
    private boolean pullToRefreshEnabled = true;
    private boolean reloadWhenLogin;
    private boolean loginPending;
    private boolean refreshing;
    private boolean destroyed;
    private float downY;

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingPage();
                onRefreshComplete();
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingPage = new FrameLayout(context);
        loadingPage.setBackgroundColor(Color.WHITE);
        loadingPage.setClickable(true);
        loadingPage.addView(new ProgressBar(context), new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingPage.setVisibility(GONE);
        addView(loadingPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingDialog = new ProgressBar(context);
        loadingDialog.setVisibility(GONE);
        addView(loadingDialog, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        refreshBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        refreshBar.setIndeterminate(true);
        refreshBar.setVisibility(GONE);
        addView(refreshBar, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void loadPage(String url, boolean showLoading) {
        if (showLoading) {
            showLoadingPage();
        }
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public void enableOnBackPressed(boolean enable) {
        backEnabled = enable;
    }

    public void enableOnResumeOnPause(boolean enable) {
        resumePauseEnabled = enable;
    }

    public void enablePullToRefresh(boolean enable) {
        pullToRefreshEnabled = enable;
    }

    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    /** The page asked for a login: reload it when it comes back, if the page wants that. */
    protected void onLoginRequested() {
        loginPending = reloadWhenLogin;
    }

    public void showLoadingDialog() {
        loadingDialog.setVisibility(VISIBLE);
    }

    public void hideLoadingDialog() {
        loadingDialog.setVisibility(GONE);
    }

    public void showLoadingPage() {
        loadingPage.setVisibility(VISIBLE);
    }

    public void hideLoadingPage() {
        loadingPage.setVisibility(GONE);
    }

    public void pullToRefresh() {
        refreshing = true;
        refreshBar.setVisibility(VISIBLE);
        webView.reload();
    }

    public void onRefreshComplete() {
        refreshing = false;
        refreshBar.setVisibility(GONE);
    }

    /** Destroys the web view; the container is not used afterwards. */
    public void ooOOoOo0() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(lifecycleObserver);
        }
        removeView(webView);
        webView.destroy();
    }

    private void onLifecycleEvent(Lifecycle.Event event) {
        if (destroyed) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (resumePauseEnabled) {
                webView.onResume();
            }
            if (loginPending) {
                loginPending = false;
                reload();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE && resumePauseEnabled) {
            webView.onPause();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullToRefreshEnabled || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && webView.getScrollY() == 0 && ev.getY() - downY > pullDistance) {
            pullToRefresh();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (backEnabled && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !destroyed
                && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                webView.goBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
