package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for MyGalvalioCardFragment$4.handleMoreClick; state must hold listener, view and
 * join point, in that order.
 */
public class MyGalvalioCardMoreClickClosure extends AroundClosure {
    public MyGalvalioCardMoreClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        MyGalvalioCardFragment$4.handleMoreClick((MyGalvalioCardFragment$4) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
