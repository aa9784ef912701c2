package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of Home2Activity$12; state holds the listener, the clicked view and the join point.
 */
public class Home2ClickClosure extends AroundClosure {

    public Home2ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Home2Activity$12.handleClick((Home2Activity$12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
