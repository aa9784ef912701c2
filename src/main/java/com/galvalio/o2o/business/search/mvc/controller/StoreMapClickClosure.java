/*
 * Closure that unpacks this listener, the clicked view and the join point from its state array and
 * runs the $3 listener's map-open body.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreMapClickClosure extends AroundClosure {
    public StoreMapClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppSearchStoreListItemBinder$3.onMapClick_aroundBody0((AppSearchStoreListItemBinder$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
