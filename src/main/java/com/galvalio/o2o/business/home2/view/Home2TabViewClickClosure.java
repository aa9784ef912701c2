/*
 * Closure over a three-entry state array; run calls onClick on the first entry, cast to
 * View.OnClickListener, with the second entry as the view, returning null.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Home2TabViewClickClosure extends AroundClosure {
    public Home2TabViewClickClosure(Object[] state) {
        super(state);
        
    }
    
    @Override
    public Object run(Object[] args) {
        Object target = state[0];
        Object view = state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ((View.OnClickListener) target).onClick((View) view);
        return null;
    }
}
