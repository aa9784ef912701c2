package com.galvalio.movie.view.dropdownview.listener;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener, so users override only the callbacks they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
