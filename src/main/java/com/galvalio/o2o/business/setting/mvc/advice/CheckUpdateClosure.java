/*
 * Deferred click action for the check-update row: run ignores its arguments, casts state slots 0,
 * 1 and 2 back to listener, view and join point, calls handleCheckUpdateClick and returns null.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CheckUpdateClosure extends AroundClosure {

    public CheckUpdateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object state0 = state[0];
        CheckUpdateClickListener.handleCheckUpdateClick((CheckUpdateClickListener)state0, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
