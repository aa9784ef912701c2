package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * StartBuyClickListener.dispatchClick.
 */
public class StartBuyClickClosure extends AroundClosure {
    public StartBuyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StartBuyClickListener.dispatchClick((StartBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
