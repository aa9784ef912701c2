package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * EquityResSingleClickListener.handleClick.
 */
public class EquityResSingleClickClosure extends AroundClosure {
    public EquityResSingleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EquityResSingleClickListener.handleClick((EquityResSingleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
