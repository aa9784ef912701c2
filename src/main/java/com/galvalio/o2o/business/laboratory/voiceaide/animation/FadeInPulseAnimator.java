/*
 * Fades a view in from alpha 0.6 to 1 while scaling it from 0.6 to 1.2, so the view ends 20
 * percent larger than its normal size, over the given duration.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡入动画 放大和苏醒效果
 *
 */
public class FadeInPulseAnimator extends BaseAnimator {
    public FadeInPulseAnimator(long duration) {
        this.duration = duration;
    }

    @Override
    public void buildAnimators(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.6f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.2f));
    }
}
