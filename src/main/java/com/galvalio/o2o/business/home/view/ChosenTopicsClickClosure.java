/*
 * Runs the original click when AspectJ proceeds. state[0] is cast to View.OnClickListener and
 * invoked with state[1]; run's own args are unused and null is returned.
 */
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
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
