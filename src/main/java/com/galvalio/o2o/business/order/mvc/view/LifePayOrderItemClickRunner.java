/*
 * Around closure for a LifePay order click: run ignores its argument array and passes state slots
 * 0 to 2 to LifePayOrderItemView$1.handleClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifePayOrderItemClickRunner extends AroundClosure {
    public LifePayOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifePayOrderItemView$1.handleClick((LifePayOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
