/*
 * Around closure for a bottom-bar click: run ignores its argument array and hands the stored slots
 * 0 to 2 (listener, view, join point) to CommonOrderItemBottomView$1.handleDeleteClick, returning
 * null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonOrderItemBottomClickRunner extends AroundClosure {
    public CommonOrderItemBottomClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonOrderItemBottomView$1.handleDeleteClick((CommonOrderItemBottomView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
