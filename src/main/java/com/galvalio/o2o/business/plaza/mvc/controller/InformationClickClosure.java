/*
 * Carries the listener, View and JoinPoint into EventDispatcher's around advice; run ignores its
 * arguments, calls InformationBinder$1.onClickBody with the stored state and returns null.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InformationClickClosure extends AroundClosure {
    public InformationClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InformationBinder$1.onClickBody((InformationBinder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
