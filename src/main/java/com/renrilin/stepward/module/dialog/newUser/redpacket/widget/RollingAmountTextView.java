/*
 * Shows an amount as text and can roll to it from the number currently shown. setText(String,
 * boolean) parses both strings as BigDecimal and runs a 0–1 ValueAnimator. Each frame writes the
 * interpolated value, rounded to the target's decimals, and the exact target string is set when
 * the animation ends. The duration and interpolator are read from the setters when each roll
 * starts.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额文字：需要时从旧数值滚动到新数值
 */
public class RollingAmountTextView extends AppCompatTextView {
    private long animationDuration = 1000L;
    private TimeInterpolator animationInterpolator = new LinearInterpolator();
    private ValueAnimator animator;

    public RollingAmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setAnimationInterpolator(TimeInterpolator interpolator) {
        animationInterpolator = interpolator;
    }

    /** Shows text; when animate is set and both old and new are numbers, rolls from the old value. */
    public void setText(final String text, boolean animate) {
        // Cancelling also fires onAnimationEnd, so the previous target text is set before the new
        // call goes on.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal to = parse(text);
        // Text that isn't a number, or animate being false, is shown at once without rolling.
        if (!animate || to == null) {
            setText(text);
            return;
        }
        BigDecimal old = parse(getText().toString());
        // When the current text isn't a number, the roll starts from zero.
        final BigDecimal from = old == null ? BigDecimal.ZERO : old;
        // Frames keep the target's decimals. Rolling from 0 to "12.50" gives scale 2, so the
        // halfway frame shows 6.25. A negative scale, as from "1E+3", is clamped to 0.
        final int scale = Math.max(0, to.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(animation -> {
            BigDecimal fraction = BigDecimal.valueOf(animation.getAnimatedFraction());
            BigDecimal value = from.add(to.subtract(from).multiply(fraction));
            setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(text);
            }
        });
        animator.start();
    }

    /**
     * Returns null for text that BigDecimal rejects, and callers treat that as not a number.
     */
    private static BigDecimal parse(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
