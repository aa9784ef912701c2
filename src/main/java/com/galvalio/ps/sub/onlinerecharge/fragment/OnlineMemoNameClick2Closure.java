/*
 * Holds a deferred call to OnlineMemoNameFragment$2.handleClick as an AspectJ around closure,
 * which lets a dispatcher run the click body later.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineMemoNameClick2Closure extends AroundClosure {
    public OnlineMemoNameClick2Closure(Object[] state){super(state);}
    /**
     * Ignores args. The state array must hold the listener, the View and the JoinPoint at indexes
     * 0, 1 and 2, or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineMemoNameFragment$2.handleClick((OnlineMemoNameFragment$2) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
