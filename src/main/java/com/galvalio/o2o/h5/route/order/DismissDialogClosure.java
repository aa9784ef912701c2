/*
 * AspectJ around-closure that unpacks its stored state and calls the dismiss-dialog click body
 * with it when run.
 */
package com.galvalio.o2o.h5.route.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissDialogClosure extends AroundClosure {

    public DismissDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order, listener then view then join point, must match the array built in the
        // cancel button's click handler.
        OrderCancelProcessor$2.dismissDialog((OrderCancelProcessor$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
