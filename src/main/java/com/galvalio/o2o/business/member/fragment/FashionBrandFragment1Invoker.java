/*
 * AspectJ closure that, when the advice proceeds, forwards to FashionBrandFragment$1.handleClick
 * with its stored arguments.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FashionBrandFragment1Invoker extends AroundClosure {
    public FashionBrandFragment1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the stored state is used. Index 0 is the listener, 1 the View, 2 the JoinPoint; any
        // other order fails the casts.
        Object[] state = this.state;
        FashionBrandFragment$1.handleClick((FashionBrandFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
