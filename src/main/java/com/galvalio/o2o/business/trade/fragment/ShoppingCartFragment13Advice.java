/*
 * AspectJ around closure for ShoppingCartFragment$13; its array, handed to super, holds the
 * target, the clicked View and the JoinPoint.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartFragment13Advice extends AroundClosure {
    public ShoppingCartFragment13Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is not used; the three stored slots go to onClick_aroundBody1 in
        // order, and null is returned since the call yields nothing.
        ShoppingCartFragment$13.onClick_aroundBody1((ShoppingCartFragment$13) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
