package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. Its run method restores the listener, view and join point from its state
 * slots, calls ReportUrlListener.handleClick, and returns null.
 */
public class ReportUrlClosure extends AroundClosure{
    public ReportUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReportUrlListener.handleClick((ReportUrlListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
