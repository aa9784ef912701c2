package com.galvalio.o2o.business.member.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays BrandPopClickListener.openBrandDetail. state must be {owner, view, joinPoint} in that order.
 */
public class BrandPopClickClosure extends AroundClosure {

    public BrandPopClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandPopClickListener.openBrandDetail((BrandPopClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
