package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Invokes the original click handler body with the captured target, view and join point.
public class HomeNewShoppingFragment3Advice extends AroundClosure {
    public HomeNewShoppingFragment3Advice(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args; the constructor array must hold target, view and join point at indexes 0, 1
        // and 2 respectively.
        Object[] state = this.state;
        HomeNewShoppingFragment$3.openFlashItemUrl((HomeNewShoppingFragment$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
