/*
 * Animator listener that may hide the home activity's animated view when an animation ends.
 */
package com.galvalio.o2o.business.home.activity;

import android.animation.Animator;
import android.view.View;

class HomeActivity$13 implements Animator.AnimatorListener {
    final HomeActivity activity;

    HomeActivity$13(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view becomes GONE only if animatedViewShown is false at the end; when the flag is
        // true it stays as it is.
        if (!activity.animatedViewShown) {
            activity.animatedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
