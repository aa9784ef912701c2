/*
 * An AroundClosure that unpacks a StoreClickListener, a view and a join point from its state,
 * calls StoreClickListener.invokeOpenStore and returns null.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure extends AroundClosure{

    public StoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must hold the listener, view and join point, as built in
        // StoreClickListener.onClick.
        Object[] state = this.state;
        StoreClickListener this_ = (StoreClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        StoreClickListener.invokeOpenStore(this_ , view , joinPoint);
        return null;
    }
}
