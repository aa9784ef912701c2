/*
 * AspectJ around closure that holds a click on a coupon card's more control. Running it tracks the
 * click and opens the coupon list.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 抽离的连接点
 *
 */
public class CouponMoreClosure extends AroundClosure {
    public CouponMoreClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must keep the order that HomeSelectionSingleCouponBinder$2 builds: listener,
        // view, then join point. null is returned because the target method is void.
        HomeSelectionSingleCouponBinder$2.openShoppingCouponList((HomeSelectionSingleCouponBinder$2) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
