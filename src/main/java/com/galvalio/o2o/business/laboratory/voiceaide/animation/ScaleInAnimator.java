/*
 * Grows a view from a tenth of its size to full size while its alpha rises from 0.6 to 1, all
 * running together over the given duration.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡入并从小放大到原尺寸
 */
public class ScaleInAnimator extends BaseAnimator {
    public ScaleInAnimator(long duration) {
        this.duration = duration;
    }
    @Override
    public void buildAnimators(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.6f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f));
    }
}
