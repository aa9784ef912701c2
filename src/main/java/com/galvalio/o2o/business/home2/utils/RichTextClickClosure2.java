/*
 * Runs the View.OnClickListener at state[0] against the View at state[1], returning null.
 */
package com.galvalio.o2o.business.home2.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RichTextClickClosure2 extends AroundClosure {
    public RichTextClickClosure2(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // Only indexes 0 and 1 of state are read, so the array needs a listener followed by a
        // view.
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View) state[1]);

        return null;
    }
}
