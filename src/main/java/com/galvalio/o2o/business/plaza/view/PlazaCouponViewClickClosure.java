/*
 * Lets the click aspect resume a listener's onClick by calling PlazaCouponView$1.onClickBody with
 * the values captured at click time.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaCouponViewClickClosure extends AroundClosure {
    public PlazaCouponViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, clicked View, then JoinPoint; another order fails these
        // casts.
        PlazaCouponView$1.onClickBody((PlazaCouponView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
