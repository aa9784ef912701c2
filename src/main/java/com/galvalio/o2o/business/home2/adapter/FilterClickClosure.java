/*
 * Wraps the state captured in a click so the dispatcher can replay it: run passes the stored
 * listener, view and join point to onClickAdvice, in that array order.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterClickClosure extends AroundClosure {
    public FilterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilterListAdapter$1.onClickAdvice(((FilterListAdapter$1)state[0]), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
