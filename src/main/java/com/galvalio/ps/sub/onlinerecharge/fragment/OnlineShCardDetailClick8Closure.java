/*
 * Holds a deferred call to OnlineShCardDetailFragment$8.onCustomerServiceClick as an AspectJ
 * around closure, which lets a dispatcher run the click body later.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineShCardDetailClick8Closure extends AroundClosure {
    public OnlineShCardDetailClick8Closure(Object[] state){super(state);}
    /**
     * Ignores args. The state array must hold the listener, the View and the JoinPoint at indexes
     * 0, 1 and 2, or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineShCardDetailFragment$8.onCustomerServiceClick((OnlineShCardDetailFragment$8) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
