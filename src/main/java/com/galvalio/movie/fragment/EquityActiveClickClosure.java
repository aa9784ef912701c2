package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class EquityActiveClickClosure extends AroundClosure {

    public EquityActiveClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold target, view and join point at indexes 0, 1 and 2; otherwise
        // these casts throw.
        EquityActiveFragment$1.onClickAdvice((EquityActiveFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
