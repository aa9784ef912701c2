/*
 * Lets AspectJ around advice proceed into the flash-pay list item click handler. The constructor's
 * array supplies the listener, view and join point, in that order.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class FlashPayItemClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public FlashPayItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashPayListItemView$1.handleClick((FlashPayListItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
