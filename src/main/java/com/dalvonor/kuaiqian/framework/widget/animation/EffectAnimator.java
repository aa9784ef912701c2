package com.dalvonor.kuaiqian.framework.widget.animation;

import android.view.View;

/**
 * Entry animation of a dialog's content view. start puts the view back to its plain state and
 * then plays the effect over the set duration.
 */
public abstract class EffectAnimator {

    private long duration = 700L;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start(View view) {
        if (view == null) {
            return;
        }
        reset(view);
        play(view, duration);
    }

    protected void reset(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(0f);
    }

    protected abstract void play(View view, long duration);
}
