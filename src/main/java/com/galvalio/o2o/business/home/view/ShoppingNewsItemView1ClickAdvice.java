package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ShoppingNewsItemView1ClickAdvice extends AroundClosure {
    public ShoppingNewsItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State must be packed as target, view, join point; a different order makes these casts
        // fail.
        Object[] state = this.state;
        ShoppingNewsItemView$1.handleClick((ShoppingNewsItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
