/*
 * Closure that unpacks this listener, the clicked view and the join point from its state array and
 * runs the $2 listener's detail-open body.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreDetailClickClosure extends AroundClosure {
    public StoreDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppSearchStoreListItemBinder$2.onDetailClick_aroundBody0((AppSearchStoreListItemBinder$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
