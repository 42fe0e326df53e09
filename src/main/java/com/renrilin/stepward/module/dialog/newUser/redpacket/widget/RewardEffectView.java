/*
 * Spins this view without end once start() is called: the first call makes it visible and builds a
 * linear 0–360° rotation of four seconds per turn that repeats forever. Detaching from the window
 * cancels the rotation so it stops with the view.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 奖励光效：开始后显示并持续旋转，移出窗口时停止
 */
public class RewardEffectView extends View {
    private ObjectAnimator animator;

    public RewardEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(VISIBLE);
        // Built only on the first call, so repeated start() calls reuse one animator rather than
        // stacking rotations.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            animator.setDuration(4000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
