/*
 * An AspectJ around-closure that carries a store click. run unpacks the listener, the clicked view
 * and the join point stored at construction and forwards them to StoreClickListener.handleClick.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts require the constructor array to be ordered listener, view, join point; any
        // other order fails here with ClassCastException.
        StoreClickListener.handleClick((StoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
