/*
 * AspectJ around closure for ShoppingCartFragment; super keeps the given array as state, holding
 * the fragment, the clicked View and the JoinPoint.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartFragmentAdvice extends AroundClosure {
    public ShoppingCartFragmentAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the stored state is read, never args; slot order must match the onClick_aroundBody1
        // parameters, and the result is always null.
        ShoppingCartFragment.onClick_aroundBody1((ShoppingCartFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
