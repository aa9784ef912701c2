/*
 * AspectJ around-closure: running it calls DiscountGoodsTabsFragment$1.openActivityPage with the
 * target, View and JoinPoint held in the state array given to the constructor.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.view.View;

import com.galvalio.o2o.business.supermarket.fragment.DiscountGoodsTabsFragment$1;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AroundClosure that invokes the woven DiscountGoodsTabsFragment handler with its view and join point.
 * @see com.galvalio.o2o.business.supermarket.fragment.DiscountGoodsTabsFragment$1
 */
public class DiscountGoodsTabsClickInvoker extends AroundClosure {

    public DiscountGoodsTabsClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; state slots 0, 1 and 2 are cast in that order, and
        // the result is always null.
        DiscountGoodsTabsFragment$1.openActivityPage((DiscountGoodsTabsFragment$1)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
