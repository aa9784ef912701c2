package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ChosenTopicsClickClosure extends AroundClosure {
    public ChosenTopicsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads target, view and join point from the constructor's array; whatever is passed to
        // run is ignored.
        Object[] state = this.state;
        ChosenTopicsView$1.handleClick_aroundBody2$advice((ChosenTopicsView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
