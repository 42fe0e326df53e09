/*
 * Plays a single effect: the view starts at half size and fully opaque, then grows to 1.3x while
 * fading out over 800 ms.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 结果特效：一次放大并淡出
 */
public class ResultEffectView extends View {

    public ResultEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        // Cancelling first makes a second play restart from half size instead of continuing the
        // old animation.
        animate().cancel();
        setScaleX(0.5f);
        setScaleY(0.5f);
        // Alpha ends at 0, so the view is invisible after each play until the next one resets it.
        setAlpha(1f);
        animate().scaleX(1.3f).scaleY(1.3f).alpha(0f).setDuration(800L).start();
    }
}
