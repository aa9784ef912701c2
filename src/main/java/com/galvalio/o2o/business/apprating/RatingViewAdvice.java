package com.galvalio.o2o.business.apprating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * runs the woven click handler body with the captured target, view and join point
 */
public class RatingViewAdvice extends AroundClosure {
    public RatingViewAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Same layout as RatingClickAdvice, but index 0 must be an AppRatingView$3; args is
        // ignored and null is always returned.
        Object[] state = this.state;
        AppRatingView$3.onClick_aroundBody0((AppRatingView$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
