package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Invokes the original click handler body with the captured target, view and join point.
public class Home2TabFragment6Advice extends AroundClosure {
    public Home2TabFragment6Advice(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args; the constructor array must hold target, view and join point at indexes 0, 1
        // and 2.
        Object[] state = this.state;
        Home2TabFragment$6.onClickBody((Home2TabFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
