/*
 * Closure that, when the advice proceeds, calls BrandPopClickListener.openBrandDetail with its
 * stored arguments.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyDnaFragment1Invoker extends AroundClosure {
    public MyDnaFragment1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args of run are unused. state must hold the listener, the View and the JoinPoint, in
        // that order.
        Object[] state = this.state;
        BrandPopClickListener.openBrandDetail((BrandPopClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
