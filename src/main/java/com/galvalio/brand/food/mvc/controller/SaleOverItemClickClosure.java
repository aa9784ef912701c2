package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * SaleOverItemClickListener.dispatchClick.
 */
public class SaleOverItemClickClosure extends AroundClosure {
    public SaleOverItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SaleOverItemClickListener.dispatchClick((SaleOverItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
