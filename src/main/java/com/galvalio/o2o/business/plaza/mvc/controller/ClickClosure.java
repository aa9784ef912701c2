/*
 * Wraps a listener, its clicked view and an AspectJ join point so that around advice can run the
 * real click handling later through run.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickClosure extends AroundClosure {
    
    public ClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are read in the order ClickListener.onClick packs them: listener, view,
        // join point.
        ClickListener.handleClick((ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
