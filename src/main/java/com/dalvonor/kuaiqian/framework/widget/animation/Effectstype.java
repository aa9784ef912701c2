package com.dalvonor.kuaiqian.framework.widget.animation;

import android.view.View;

/**
 * Dialog entry effects; getAnimator gives a fresh animator for the effect.
 */
public enum Effectstype {

    Fadein {
        @Override
        public EffectAnimator getAnimator() {
            return new FadeIn();
        }
    };

    public abstract EffectAnimator getAnimator();

    static class FadeIn extends EffectAnimator {
        @Override
        protected void play(View view, long duration) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        }
    }
}
