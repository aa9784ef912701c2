/*
 * Replays a deferred shop item click by passing the stored listener, view and join point into
 * ShopItemController$1.handleClick once the advice proceeds.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopItemClickClosure extends AroundClosure {

    public ShopItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args; the casts rely on the listener, view, join point order.
        ShopItemController$1.handleClick((ShopItemController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
