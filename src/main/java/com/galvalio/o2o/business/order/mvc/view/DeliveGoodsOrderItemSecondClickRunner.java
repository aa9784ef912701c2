/*
 * Around closure for the logistics button: run ignores its own arguments, casts state slots 0 to 2
 * to listener, view and join point, and calls
 * DeliveGoodsOrderItemBottomView$2.handleLogisticsClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeliveGoodsOrderItemSecondClickRunner extends AroundClosure {
    public DeliveGoodsOrderItemSecondClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeliveGoodsOrderItemBottomView$2.handleLogisticsClick((DeliveGoodsOrderItemBottomView$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
