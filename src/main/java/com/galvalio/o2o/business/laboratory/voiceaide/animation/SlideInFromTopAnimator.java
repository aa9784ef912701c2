/*
 * Slides a view down into its layout position over the given duration.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/***
 * 从顶部出现
 */
public class SlideInFromTopAnimator extends BaseAnimator {
    public SlideInFromTopAnimator(long duration) {
        this.duration = duration;
    }

    @Override
    public void buildAnimators(View view) {
        // Zero specs measure the view without limits, so a view 120 pixels tall starts at
        // translationY -120 and ends at 0.
        view.measure(0, 0);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -view.getMeasuredHeight(), 0));
    }
}
