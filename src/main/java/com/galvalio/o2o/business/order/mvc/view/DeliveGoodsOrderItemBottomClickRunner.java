/*
 * Around closure for the goods-confirm button: run ignores its argument array and passes state
 * slots 0, 1 and 2 (listener, view, join point) to
 * DeliveGoodsOrderItemBottomView$1.handleEnsureGoodsClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeliveGoodsOrderItemBottomClickRunner extends AroundClosure {
    public DeliveGoodsOrderItemBottomClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeliveGoodsOrderItemBottomView$1.handleEnsureGoodsClick((DeliveGoodsOrderItemBottomView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
