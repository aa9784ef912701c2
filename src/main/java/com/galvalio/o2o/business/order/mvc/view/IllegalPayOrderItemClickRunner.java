/*
 * Around closure for an IllegalPay order click: run ignores its own arguments and forwards stored
 * listener, view and join point to IllegalPayOrderItemView$1.handleClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IllegalPayOrderItemClickRunner extends AroundClosure {
    public IllegalPayOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalPayOrderItemView$1.handleClick((IllegalPayOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
