package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieQRCodeClick1Closure extends AroundClosure {

    public MovieQRCodeClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Target, view and join point must be at state indexes 0, 1 and 2; args is never read.
        MovieQRCodeFragment$1.handleClick((MovieQRCodeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
