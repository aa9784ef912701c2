/*
 * Lets the click dispatcher run a birthday date click later: the state array carries the listener,
 * the clicked view and the join point, in that order.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link BirthDayClickListener#onDateTagClick(BirthDayClickListener,View,JoinPoint)}
 */
public class BirthDayClickClosure extends AroundClosure {

    public BirthDayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores args and unpacks state by position, so the array built in
        // BirthDayClickListener.onClick must keep this order; it returns null because
        // onDateTagClick is void.
        BirthDayClickListener.onDateTagClick((BirthDayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
