package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * StockWaitItemClickListener.dispatchClick.
 */
public class StockWaitItemClickClosure extends AroundClosure {
    public StockWaitItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StockWaitItemClickListener.dispatchClick((StockWaitItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
