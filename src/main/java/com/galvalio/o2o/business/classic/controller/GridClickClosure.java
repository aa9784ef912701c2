package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the grid item click body with its stored state.
public class GridClickClosure extends AroundClosure {
    public GridClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slots are read by position (listener, clicked view, join point), matching the
        // array built in onClick.
        Object[] state = this.state;
        MovieSoonGridController$1.handleClick((MovieSoonGridController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
