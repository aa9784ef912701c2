package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * NotifyBuyClickListener.dispatchClick.
 */
public class NotifyBuyClickClosure extends AroundClosure {
    public NotifyBuyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotifyBuyClickListener.dispatchClick((NotifyBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
