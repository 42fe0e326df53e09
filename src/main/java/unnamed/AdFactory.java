/*
 * Wraps an AdWorker for one ad position in an IAdListener and turns the SDK callbacks, overridden
 * on an oOoOOOO subclass, into the page's Kotlin function callbacks. Every callback may be null
 * and is then skipped, so a page passes only the ones it cares about.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.listener.oOoOOOO;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.IAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 广告位的加载/展示控制器：把广告 SDK 的回调交给页面的回调
 */
public final class AdFactory {
    private AdFactory() {
    }

    /**
     * Null-safe invoke shared by the no-argument callbacks, since Kotlin callers see
     * Function0<Unit> and may pass null.
     */
    private static void call(Function0<Unit> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    /** 全屏广告：加载好 onReady，失败 onError，播完 onFinished，关闭 onCompleted 与 onClosed */
    public static IAdListener createAd(Activity activity, String position, AdWorkerParams params,
                                       Function0<Unit> onReady, Function1<String, Unit> onError,
                                       Function0<Unit> onCompleted, Function0<Unit> onFinished,
                                       Function0<Unit> onClosed) {
        return new IAdListener(new AdWorker(activity, new SceneAdRequest(position), params, new oOoOOOO() {
            @Override
            public void onAdLoaded() {
                call(onReady);
            }

            @Override
            public void onAdFailed(String message) {
                if (onError != null) {
                    onError.invoke(message);
                }
            }

            @Override
            public void onAdShowFailed() {
                // A show failure goes through onAdFailed, so onError receives the fixed message
                // "show failed". A page therefore handles load and show failures in one place.
                onAdFailed("show failed");
            }

            @Override
            public void onVideoFinish() {
                call(onFinished);
            }

            @Override
            public void onAdClosed() {
                // On close, onCompleted always fires before onClosed, and both fire in the same
                // call.
                call(onCompleted);
                call(onClosed);
            }
        }));
    }

    /** 插屏广告：加载好即 onFinished */
    public static IAdListener createInterstitial(Activity activity, String position, AdWorkerParams params,
                                                 Function0<Unit> onFinished) {
        // This variant overrides only onAdLoaded, so onFinished runs as soon as loading succeeds.
        // Failures, closing and video end reach the page through no callback here.
        return new IAdListener(new AdWorker(activity, new SceneAdRequest(position), params, new oOoOOOO() {
            @Override
            public void onAdLoaded() {
                call(onFinished);
            }
        }));
    }
}
