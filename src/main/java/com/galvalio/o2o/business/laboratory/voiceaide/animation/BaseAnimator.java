/*
 * Shared base for view animations: a subclass fills the animator set in buildAnimators, and
 * animate runs it. runAnimation first resets the view to its default transform and lets the
 * subclass add its animators. It then applies the duration, interpolator, start delay and callback
 * stored by the chained setters before starting the set. Those settings are read only when animate
 * is called, so they must be set before it.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 动画的基类
 *
 */
public abstract class BaseAnimator {

    /**
     * Milliseconds; each subclass constructor replaces it, and setDuration on the set applies it
     * to every child animator.
     */
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    private long startDelay;
    private Interpolator interpolator;
    private AnimatorCallback listener;

    /**
     * 重置view的状态
     */
    public static void resetViewState(View target) {
        // Without this, properties a subclass does not animate keep old values: after
        // FadeOutAnimator a view is left at translationY -10, which FadeInZoomAnimator never
        // animates, so the reset returns it to 0 first.
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationY(0);
        target.setRotationX(0);
    }

    public abstract void buildAnimators(View view);

    protected void runAnimation(View view) {
        resetViewState(view);
        buildAnimators(view);

        animatorSet.setDuration(duration);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        // A delay of zero or below leaves the set's own delay untouched.
        if (startDelay > 0) {
            animatorSet.setStartDelay(startDelay);
        }
        if (listener != null) {
            // Each Android animator event is forwarded one to one to the matching AnimatorCallback
            // method.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStart(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onRepeat(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onCancel(animation);
                }
            });
        }
        animatorSet.start();
    }

    public BaseAnimator setStartDelay(long delay) {
        this.startDelay = delay;
        return this;
    }

    public BaseAnimator setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public BaseAnimator setListener(AnimatorCallback listener) {
        this.listener = listener;
        return this;
    }

    public interface AnimatorCallback {
        void onStart(Animator animation);

        void onRepeat(Animator animation);

        void onEnd(Animator animation);

        void onCancel(Animator animation);
    }

    public void animate(View target) {
        runAnimation(target);
    }

}
