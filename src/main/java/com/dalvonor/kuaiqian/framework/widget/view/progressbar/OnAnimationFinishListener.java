package com.dalvonor.kuaiqian.framework.widget.view.progressbar;

/**
 * Told when CheckMarkProgressBar has finished drawing a result; success is true for the check
 * mark and false for the cross. The screens of the pay module implement this callback under
 * three names, so each name is a method here and the bar calls all of them; an implementor
 * overrides the one it uses.
 */
public interface OnAnimationFinishListener {

    default void onAnimationFinish(boolean success) {
    }

    default void onProgressAnimationEnd(boolean success) {
    }

    default void onVerifyResult(boolean success) {
    }
}
