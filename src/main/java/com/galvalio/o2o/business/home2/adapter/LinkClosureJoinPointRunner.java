package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CloseButtonListener; state holds the listener, the clicked view and the join point.
 */
public class LinkClosureJoinPointRunner extends AroundClosure {

    public LinkClosureJoinPointRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseButtonListener.finishActivity((CloseButtonListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
