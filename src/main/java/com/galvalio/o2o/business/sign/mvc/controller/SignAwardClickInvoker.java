/*
 * AspectJ around closure for a sign award row click; when the advice proceeds, run calls
 * openDetailPage with the captured listener and view.
 */
package com.galvalio.o2o.business.sign.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignAwardClickInvoker extends AroundClosure {
    public SignAwardClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, View and JoinPoint in that order, matching the array built in
        // onClick; run's own args are ignored.
        SignAwardController$1.openDetailPage((SignAwardController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
