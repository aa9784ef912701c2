/*
 * Unpacks the listener, view and join point from its state array and passes them to
 * MovieSoonTitleBarController$1.handleClick; it ignores args and always returns null.
 */
package com.galvalio.o2o.business.classic.controller;

import org.aspectj.runtime.internal.AroundClosure;

public class ZAspectClosure extends AroundClosure
{


    public ZAspectClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Object ret = null;
        MovieSoonTitleBarController$1.handleClick((MovieSoonTitleBarController$1)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return ret;
    }
}
