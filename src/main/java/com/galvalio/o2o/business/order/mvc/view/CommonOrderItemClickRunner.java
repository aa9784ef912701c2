/*
 * Around closure for an order row click: run ignores its own arguments and passes stored listener,
 * view and join point to CommonOrderItemView$1.handleItemClick, then returns null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonOrderItemClickRunner extends AroundClosure {
    public CommonOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonOrderItemView$1.handleItemClick((CommonOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
