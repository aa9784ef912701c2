/*
 * Around-closure whose run casts its three state slots to the listener, the clicked view and the
 * join point, calls SubscribeClickListener.handleClick with them, and returns null.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandDetailHeadViewClosure extends AroundClosure {
    public BrandDetailHeadViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubscribeClickListener.handleClick((SubscribeClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
