/*
 * Around closure for a hotel order click: run ignores its argument array and passes state slots 0
 * to 2 to HotelOrderItemView$1.handleClick, then returns null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotelOrderItemClickRunner extends AroundClosure {
    public HotelOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotelOrderItemView$1.handleClick((HotelOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
