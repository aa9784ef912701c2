package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure{

    public ItemClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and uses the state captured at construction: listener, view, join point, in
     * that order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
