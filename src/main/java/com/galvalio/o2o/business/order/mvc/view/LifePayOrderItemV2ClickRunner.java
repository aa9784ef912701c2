/*
 * Around closure for the V2 LifePay row: run ignores its own arguments and passes the stored
 * ItemActionListener, view and join point to
 * LifePayOrderItemViewV2.ItemActionListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifePayOrderItemV2ClickRunner extends AroundClosure {
    public LifePayOrderItemV2ClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifePayOrderItemViewV2.ItemActionListener.handleClick((LifePayOrderItemViewV2.ItemActionListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
