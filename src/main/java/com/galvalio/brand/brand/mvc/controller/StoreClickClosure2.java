/*
 * Around-advice closure whose state holds a StoreItemClickListener, the clicked view and the join
 * point, passed in that order to StoreItemClickListener.onStoreClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure2 extends AroundClosure {
    public StoreClickClosure2(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreItemClickListener.onStoreClick((StoreItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
