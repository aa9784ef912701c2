/*
 * Unpacks the array built in CancelAlarmClickListener.onClick, in the order listener, view, join
 * point, and runs the cancel-alarm handler. The args passed to run are ignored and it always
 * returns null.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelAlarmClickClosure extends AroundClosure {
    public CancelAlarmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelAlarmClickListener listener = (CancelAlarmClickListener) state[0];
        View view = (View) state[1];

        JoinPoint joinPoint = (JoinPoint) state[2];
        CancelAlarmClickListener.handleCancelAlarmClick(listener, view, joinPoint);

        return null;
    }
}
