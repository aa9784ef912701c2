package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * PromotionToggleClickListener.handleClick.
 */
public class PromotionToggleClickClosure extends AroundClosure {
    public PromotionToggleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PromotionToggleClickListener.handleClick((PromotionToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
