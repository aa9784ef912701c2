/*
 * An AspectJ around closure for a coupon input click: run casts its three state slots to the
 * listener, view and join point and calls SelectCouponInputView.ClickListener.handleClick with
 * them.
 */
package com.galvalio.o2o.business.trade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectCouponInputViewClickClosure extends AroundClosure{

    public SelectCouponInputViewClickClosure(Object[] state) {
       super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectCouponInputView.ClickListener.handleClick((SelectCouponInputView.ClickListener)state[0] , (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
