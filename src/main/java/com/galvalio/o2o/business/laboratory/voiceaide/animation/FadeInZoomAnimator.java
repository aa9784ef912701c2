/*
 * Fades a view in from fully transparent while it grows from 0.6 to its normal scale of 1, all
 * three animations running together over the given duration.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡入动画 缩略
 *
 */
public class FadeInZoomAnimator extends BaseAnimator {
    public FadeInZoomAnimator(long duration) {
        this.duration = duration;
    }

    @Override
    public void buildAnimators(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1.0f), ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.0f));
    }
}
