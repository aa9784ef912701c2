package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * CategoryItemClickListener.handleClick.
 */
public class CategoryItemClickClosure extends AroundClosure {
    public CategoryItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryItemClickListener.handleClick((CategoryItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
