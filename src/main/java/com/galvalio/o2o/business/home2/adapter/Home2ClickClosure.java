/*
 * Closure that unpacks a {listener, view, joinPoint} array and passes it to
 * CancelClickListener.handleCancel, returning null.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Home2ClickClosure extends AroundClosure {

    public Home2ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are cast by position, so the array must hold a CancelClickListener, a View and
        // a JoinPoint in that order.
        CancelClickListener.handleCancel((CancelClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
