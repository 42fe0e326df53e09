/*
 * Part of the stand-in for the ad SDK (not served, not rebuilt; see README).
 * One ad: OoooOO0() loads it (onAdLoaded, or onAdFailed while the test switch is set),
 * oo0oOOoO(activity) shows it: a banner stays in its container until its close control is clicked
 * (onAdClosed, once) or it is destroyed, a full-screen ad
 * plays through (onAdShowed, onVideoFinish, onRewardFinish, onAdClosed). No network is asked.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.core.bean.AdInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean failLoads;

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private AdInfo adInfo;
    private FrameLayout bannerView;
    private boolean bannerClosed;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    /** Test switch: while set, every load fails. */
    public static void setLoadFailure(boolean fail) {
        failLoads = fail;
    }

    public void oOOOOoOO(IAdListener listener) {
        this.listener = listener;
    }

    /** Load. */
    public void OoooOO0() {
        final boolean fail = failLoads;
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            if (fail) {
                adInfo = null;
                if (listener != null) {
                    listener.onAdFailed("no fill for " + request.getPosition());
                }
                return;
            }
            adInfo = new AdInfo(request.getPosition());
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Show. */
    public void oo0oOOoO(Activity activity) {
        MAIN.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (adInfo == null || activity == null) {
                listener.onAdShowFailed(new ErrorInfo(-1, "no ad loaded for " + request.getPosition()));
                return;
            }
            ViewGroup container = params == null ? null : params.getBannerContainer();
            if (container != null) {
                showBanner(container);
                listener.onAdShowed();
                return;
            }
            listener.onAdShowed();
            MAIN.post(() -> {
                if (!destroyed) {
                    listener.onVideoFinish();
                    listener.onRewardFinish();
                    listener.onAdClosed();
                }
            });
        });
    }

    private void showBanner(ViewGroup container) {
        if (bannerView == null) {
            bannerView = new FrameLayout(container.getContext());
            bannerView.setBackgroundColor(Color.DKGRAY);
            TextView label = new TextView(container.getContext());
            label.setText("AD");
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            label.setMinHeight((int) (60 * container.getResources().getDisplayMetrics().density));
            bannerView.addView(label, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView close = new TextView(container.getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(20);
            close.setPadding(24, 0, 24, 0);
            close.setOnClickListener(v -> closeBanner());
            bannerView.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        if (bannerView.getParent() == null) {
            container.addView(bannerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The banner's close control: takes the banner out of its container and reports onAdClosed once. */
    private void closeBanner() {
        if (bannerClosed || destroyed) {
            return;
        }
        bannerClosed = true;
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** The loaded ad's info; null before a load succeeds. */
    public AdInfo ooO0O0Oo() {
        return adInfo;
    }

    /** Destroy. */
    public void ooO00o0() {
        destroyed = true;
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
        adInfo = null;
    }

    /** Destroy (the SDK's second name for it). */
    public void o0OOOo0o() {
        ooO00o0();
    }
}
