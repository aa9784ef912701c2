/*
 * Replays a GouwuCouponItemView$1 click for AspectJ. run casts state entries 0, 1 and 2 and calls
 * handleClick_aroundBody0$advice with them; the args handed to run are not read.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class GouwuCouponItemView1ClickAdvice extends AroundClosure {
    public GouwuCouponItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GouwuCouponItemView$1.handleClick_aroundBody0$advice((GouwuCouponItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
