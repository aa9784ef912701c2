/*
 * Holds a deferred call to OnlineOtherCityRechargeFragment$1.handleClick as an AspectJ around
 * closure, which lets a dispatcher run the click body later.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineOtherCityRechargeClickClosure extends AroundClosure {
    public OnlineOtherCityRechargeClickClosure(Object[] state){super(state);}
    /**
     * Ignores args. The state array must hold the listener, the View and the JoinPoint at indexes
     * 0, 1 and 2, or the casts throw ClassCastException. It returns null because the handler is
     * void.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineOtherCityRechargeFragment$1.handleClick((OnlineOtherCityRechargeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
