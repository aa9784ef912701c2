package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeTabFragment$6.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class TitleBarClickClosure extends AroundClosure {
    public TitleBarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeTabFragment$6.onClickBody((HomeTabFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
