package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs AbsHomeFragment$2.scrollToTopAdvice with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class BackToTopClickClosure extends AroundClosure {
    public BackToTopClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbsHomeFragment$2.scrollToTopAdvice((AbsHomeFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
