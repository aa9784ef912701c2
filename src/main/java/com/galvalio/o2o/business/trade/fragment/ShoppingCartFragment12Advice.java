/*
 * AspectJ around closure for ShoppingCartFragment$12: the constructor's array becomes state,
 * holding the target, the clicked View and the JoinPoint.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartFragment12Advice extends AroundClosure {
    public ShoppingCartFragment12Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its own args, passes state slots 0 to 2 in that order to
        // onClick_aroundBody0, and returns null because nothing comes back.
        ShoppingCartFragment$12.onClick_aroundBody0((ShoppingCartFragment$12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
