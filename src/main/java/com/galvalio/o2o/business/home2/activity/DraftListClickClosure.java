package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of DraftListActivity$2; state holds the listener, the clicked view and the join point.
 */
public class DraftListClickClosure extends AroundClosure {

    public DraftListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DraftListActivity$2.handleClick((DraftListActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
