/*
 * Around-closure holding a discount-goods click's listener, view and join point. When it is run,
 * it passes them to DiscountGoodsItemClickListener.openGoodsDetail, which opens the goods detail.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 特惠商品点击的切面闭包
 */
public class DiscountGoodsClickClosure extends AroundClosure {
    public DiscountGoodsClickClosure(Object[] state) {
        super(state);
    }

    /**
     * The args parameter is ignored. Entries 0, 1 and 2 of the state must be the listener, the
     * view and the join point, in the order onClick builds them.
     */
    @Override
    public Object run(Object[] args) {
        // Obtain the original parameters
        Object[] state = this.state;

        // Run the original click handling
        DiscountGoodsItemClickListener.openGoodsDetail((DiscountGoodsItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);

        return null;
    }
}
