package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for the around advice. The state array must be {listener, clicked View,
 * JoinPoint} in that order, or the casts throw ClassCastException.
 */
public class BrandDetailDescriptionViewClosure extends AroundClosure {
    public BrandDetailDescriptionViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandDetailDescriptionView$1.handleClick((BrandDetailDescriptionView$1)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        // Always null, because handleClick is void.
        return null;
    }
}
