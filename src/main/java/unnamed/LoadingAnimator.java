/*
 * Scales a constraint Layer between 1.0 and 1.15 on both axes in an endless back-and-forth loop.
 * The animation is cancelled once the layer leaves the window.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.helper.widget.Layer;

/**
 * 加载动画：Layer 中的视图循环缩放，视图移出窗口时停止
 */
public final class LoadingAnimator {
    private LoadingAnimator() {
    }

    public static void play(final Layer layer) {
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.15f);
        animator.setDuration(600L);
        // INFINITE with REVERSE gives a 1200 ms pulse: 600 ms up to 1.15, then 600 ms back to 1.0.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            layer.setScaleX(scale);
            layer.setScaleY(scale);
        });
        // Cancelling on detach stops the endless animator from running on a view that is gone;
        // attaching again does not restart it.
        layer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        animator.start();
    }
}
