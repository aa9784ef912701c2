/*
 * AspectJ around closure that holds a coupon card click and, when run, hands it to the card's
 * detail navigation.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 抽离的连接点
 *
 */
public class CouponDetailClosure extends AroundClosure {
    public CouponDetailClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order set by the listener's onClick: listener, view, then join
        // point. args is never read.
        HomeSelectionSingleCouponBinder$1.routeToDetail((HomeSelectionSingleCouponBinder$1) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
