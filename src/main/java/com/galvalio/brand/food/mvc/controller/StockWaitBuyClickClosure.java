package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * StockWaitBuyClickListener.dispatchClick.
 */
public class StockWaitBuyClickClosure extends AroundClosure {
    public StockWaitBuyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StockWaitBuyClickListener.dispatchClick((StockWaitBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
