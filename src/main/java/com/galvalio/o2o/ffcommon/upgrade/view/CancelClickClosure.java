/*
 * Carries the [listener, view, joinPoint] array given at construction and, when run, casts the
 * items in that order and passes them to CancelClickListener.handleCancelClick, ignoring the array
 * passed to run.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        CancelClickListener.handleCancelClick((CancelClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
