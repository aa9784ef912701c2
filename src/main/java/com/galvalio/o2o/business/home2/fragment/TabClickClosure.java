package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of Home2TabFragment$6; state holds the listener, the clicked view and the join point.
 */
public class TabClickClosure extends AroundClosure {

    public TabClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Home2TabFragment$6.onClickBody((Home2TabFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
