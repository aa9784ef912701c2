/*
 * Fades a view out to alpha 0 while it moves up 10 pixels and grows to 1.2 times its size; these
 * end values stay on the view after the set ends.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡出动画
 */
public class FadeOutAnimator extends BaseAnimator {
    public FadeOutAnimator(long duration) {
        this.duration = duration;
    }

    @Override
    public void buildAnimators(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0.0f), ObjectAnimator.ofFloat(view, "translationY", 0, -10),
                ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f), ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f));
    }
}
