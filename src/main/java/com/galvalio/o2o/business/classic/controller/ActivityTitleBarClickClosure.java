/*
 * Carries the listener, clicked view and join point in its state array and, when run, passes them
 * to ActivityTitleBarClickListener.handleClick; it ignores args and always returns null.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityTitleBarClickClosure extends AroundClosure {

    public ActivityTitleBarClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Object ret = null;
        ActivityTitleBarClickListener.handleClick((ActivityTitleBarClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return ret;
    }
}
