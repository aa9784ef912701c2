/*
 * On run, invokes onClick of the View.OnClickListener held in state[0] with the View in state[1].
 * Any state[2] is never read, nor are run's args.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CouponFlashBuyItemView1ClickAdvice extends AroundClosure {
    public CouponFlashBuyItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
