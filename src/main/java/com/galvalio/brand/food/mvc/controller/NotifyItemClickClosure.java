package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * NotifyItemClickListener.dispatchClick.
 */
public class NotifyItemClickClosure extends AroundClosure {
    public NotifyItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotifyItemClickListener.dispatchClick((NotifyItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
