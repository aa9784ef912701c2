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
        // State must be packed as target, clicked view and join point in that order, otherwise
        // these casts throw ClassCastException.
        Object[] state = this.state;
        CouponFlashBuyItemView$1.handleClick_aroundBody0$advice((CouponFlashBuyItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
