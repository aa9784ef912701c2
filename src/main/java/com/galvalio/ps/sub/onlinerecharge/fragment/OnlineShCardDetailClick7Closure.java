/*
 * Holds a deferred call to OnlineShCardDetailFragment$7.onRechargeRecordClick as an AspectJ around
 * closure, which lets a dispatcher run the click body later.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineShCardDetailClick7Closure extends AroundClosure {
    public OnlineShCardDetailClick7Closure(Object[] state){super(state);}
    /**
     * Ignores args. The state array must hold the listener, the View and the JoinPoint at indexes
     * 0, 1 and 2, or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineShCardDetailFragment$7.onRechargeRecordClick((OnlineShCardDetailFragment$7) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
