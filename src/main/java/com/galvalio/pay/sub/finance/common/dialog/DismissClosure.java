/*
 * Closure whose run unpacks state as listener, view and join point, in that order, passes them to
 * DismissClickListener.handleClick and returns null.
 */
package com.galvalio.pay.sub.finance.common.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClosure extends AroundClosure {
    public DismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.handleClick((DismissClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
