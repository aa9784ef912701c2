/*
 * Holds a deferred call to OnlineShCardSetFragment$2.onAddCardClicked as an AspectJ around
 * closure, which lets a dispatcher run the add-card click body.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineShCardSetClickClosure extends AroundClosure {
    public OnlineShCardSetClickClosure(Object[] state){super(state);}
    /**
     * Ignores args. It casts the state in the order that OnlineShCardSetFragment$2.onClick packs
     * it: listener, View, then JoinPoint.
     */
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineShCardSetFragment$2.onAddCardClicked((OnlineShCardSetFragment$2) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
