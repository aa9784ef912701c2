/*
 * Holds a deferred call to OnlineShCardDetailFragment$5.onTransferHelpClick as an AspectJ around
 * closure, which lets a dispatcher run the click body later.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineShCardDetailClick5Closure extends AroundClosure {
    public OnlineShCardDetailClick5Closure(Object[] state){super(state);}
    /**
     * Ignores args. The state array must hold the listener, the View and the JoinPoint at indexes
     * 0, 1 and 2, or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineShCardDetailFragment$5.onTransferHelpClick((OnlineShCardDetailFragment$5) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
