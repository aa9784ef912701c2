/*
 * Around closure for a delivery order row: run ignores its argument array and passes the stored
 * listener, view and join point to DeliverGoodsOrderItemView$1.openOrderDetail, then returns null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeliverGoodsOrderItemClickRunner extends AroundClosure {
    public DeliverGoodsOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeliverGoodsOrderItemView$1.openOrderDetail((DeliverGoodsOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
