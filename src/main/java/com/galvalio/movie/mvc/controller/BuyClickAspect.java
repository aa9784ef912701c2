package com.galvalio.movie.mvc.controller;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body when the around advice proceeds.
public class BuyClickAspect extends AroundClosure{

    public BuyClickAspect(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state){
        // run ignores its argument and reads the constructor array, in the order listener, view,
        // joinPoint.
        BuyClickListener.onBuyClick((BuyClickListener)this.state[0],(android.view.View)this.state[1],(org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
