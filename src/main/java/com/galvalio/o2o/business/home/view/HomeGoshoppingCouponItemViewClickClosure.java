/*
 * Carries an intercepted click's state. run hands the HomeGoshoppingCouponItemView$1 instance, the
 * clicked View and the JoinPoint to HomeGoshoppingCouponItemView$1.onClickBody.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeGoshoppingCouponItemViewClickClosure extends AroundClosure
{
    public HomeGoshoppingCouponItemViewClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 must hold that instance, slot 1 the View and slot 2 the JoinPoint. args is
        // ignored and null is returned.
        Object[] state = this.state;
        HomeGoshoppingCouponItemView$1 ajc$this = (HomeGoshoppingCouponItemView$1) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        HomeGoshoppingCouponItemView$1.onClickBody(ajc$this, v, thisJoinPoint);
        return null;
    }
}
