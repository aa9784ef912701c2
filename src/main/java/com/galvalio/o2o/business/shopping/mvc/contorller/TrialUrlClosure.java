package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. Its run method takes listener, view and join point from its state array,
 * calls TrialUrlListener.handleClick, and returns null.
 */
public class TrialUrlClosure extends AroundClosure{
    public TrialUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TrialUrlListener.handleClick((TrialUrlListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
