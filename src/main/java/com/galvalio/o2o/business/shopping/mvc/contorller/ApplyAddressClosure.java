/*
 * AspectJ around-closure. Its run method unpacks the listener, clicked view and join point stored
 * in its state array and passes them to ApplyAddressListener.handleClick, then returns null.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyAddressClosure extends AroundClosure{
    public ApplyAddressClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ApplyAddressListener.handleClick((ApplyAddressListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
