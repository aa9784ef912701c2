package com.galvalio.o2o.business.apprating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * runs the woven click handler body with the captured target, view and join point
 */
public class RatingClickAdvice extends AroundClosure {
    public RatingClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the AppRatingView$2 target, the clicked View and the JoinPoint at
        // indexes 0 to 2, or the casts throw ClassCastException; args is ignored.
        Object[] state = this.state;
        AppRatingView$2.onClick_aroundBody0((AppRatingView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        // The handler returns void, so this closure always yields null.
        return null;
    }
}
