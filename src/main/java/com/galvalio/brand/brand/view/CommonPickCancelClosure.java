/*
 * Around-closure that unpacks the listener, view and join point stored by
 * CommonPickCancelClickListener.onClick and calls dismissCommonPickBody, which closes the picker
 * dialog. run returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class CommonPickCancelClosure extends AroundClosure {
    public CommonPickCancelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonPickCancelClickListener.dismissCommonPickBody((CommonPickCancelClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
