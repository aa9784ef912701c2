/*
 * Wraps one flash-sale goods click for EventDispatcher. The state array holds the listener, the
 * clicked view and the join point, and run passes all three to FindGoodsItemBinder$1.handleClick
 * and returns null.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindGoodsClickClosure extends AroundClosure {
    public FindGoodsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindGoodsItemBinder$1.handleClick((FindGoodsItemBinder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
