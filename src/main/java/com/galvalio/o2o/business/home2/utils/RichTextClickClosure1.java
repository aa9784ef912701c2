/*
 * Around closure that calls onClick on the View.OnClickListener in state[0] with the View in
 * state[1] and returns null; run's args are not read.
 */
package com.galvalio.o2o.business.home2.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RichTextClickClosure1 extends AroundClosure {
    public RichTextClickClosure1(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);

        return null;
    }
}
