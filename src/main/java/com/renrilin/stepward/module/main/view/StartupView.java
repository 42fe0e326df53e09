/*
 * Full-screen startup screen with an orange background, the app name centred and an ad container
 * along the bottom. show() resets the title and loads an ad for the set position if there is one.
 * It then plays a 1.5 s animation that fades the title in while scaling it from 60% to 100%.
 * finishCallback runs only when the animation ends without being cancelled. Detaching cancels the
 * animation and calls the ad worker's ooO00o0.
 */
package com.renrilin.stepward.module.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrilin.stepward.R;
import com.xm.ark.adcore.ad.listener.oOoOOOO;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 启动动画：应用名淡入放大，动画结束时回调 finishCallback；设置了广告位时 show() 同时在底部展示该广告位
 */
public class StartupView extends FrameLayout {
    private static final long DURATION = 1500;

    private final TextView titleView;
    private final FrameLayout adContainer;
    private ValueAnimator animator;
    /**
     * Read when the animation ends, so a callback set during playback still runs.
     */
    private Runnable finishCallback;
    private String adPosition;
    private AdWorker adWorker;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FF7A1A"));
        titleView = new TextView(context);
        titleView.setText(R.string.app_name);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setFinishCallback(Runnable callback) {
        finishCallback = callback;
    }

    public void setAdPosition(String position) {
        adPosition = position;
    }

    /** 回到动画开始前的状态 */
    public void prepare() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        titleView.setAlpha(0f);
        setVisibility(VISIBLE);
    }

    /** 播放动画（已在播放时不重复） */
    public void start() {
        // After a finished run the field stays set, so start() does nothing until prepare() clears
        // it.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            titleView.setAlpha(f);
            // Scale runs linearly in f, from 0.6 at f = 0 to 1.0 at f = 1; f = 0.5 gives 0.8.
            titleView.setScaleX(0.6f + 0.4f * f);
            titleView.setScaleY(0.6f + 0.4f * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each animator gets its own listener, so this flag covers a single run.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && finishCallback != null) {
                    finishCallback.run();
                }
            }
        });
        animator.start();
    }

    /** 显示并播放；有广告位时加载并展示广告 */
    public void show() {
        prepare();
        // The ad is requested at most once per view, only when a position is set and the context
        // is an Activity, which onAdLoaded casts to.
        if (adPosition != null && adWorker == null && getContext() instanceof Activity) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            adWorker = new AdWorker(getContext(), new SceneAdRequest(adPosition), params, new oOoOOOO() {
                @Override
                public void onAdLoaded() {
                    adWorker.oo0oOOoO((Activity) getContext());
                }
            });
            adWorker.OoooOO0();
        }
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        if (adWorker != null) {
            adWorker.ooO00o0();
        }
    }
}
