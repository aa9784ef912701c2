/*
 * Closure whose run unpacks state as listener, view and join point, in that order, passes them to
 * ConfirmClickListener.handleClick and returns null.
 */
package com.galvalio.pay.sub.finance.common.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClosure extends AroundClosure {
    public ConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.handleClick((ConfirmClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
