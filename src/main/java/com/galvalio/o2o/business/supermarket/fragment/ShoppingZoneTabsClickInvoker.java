/*
 * AspectJ around-closure: running it calls ShoppingZoneTabsFragment$4.onTabClick with the target,
 * View and JoinPoint held in the state array given to the constructor.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.view.View;

import com.galvalio.o2o.business.supermarket.fragment.ShoppingZoneTabsFragment$4;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AroundClosure that invokes the woven ShoppingZoneTabsFragment handler with its view and join point.
 * @see com.galvalio.o2o.business.supermarket.fragment.ShoppingZoneTabsFragment$4
 */
public class ShoppingZoneTabsClickInvoker extends AroundClosure{

    public ShoppingZoneTabsClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; state slots 0, 1 and 2 are cast in that order, and
        // the result is always null.
        ShoppingZoneTabsFragment$4.onTabClick((ShoppingZoneTabsFragment$4)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
