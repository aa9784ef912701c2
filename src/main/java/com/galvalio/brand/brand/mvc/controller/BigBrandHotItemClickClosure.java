/*
 * Adapter that lets EventDispatcher's around advice reach the popular-brand item click: run
 * unpacks the state packed by BigBrandPopularityItemClickListener.onClick and passes it to
 * handleClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrandHotItemClickClosure extends AroundClosure {

    public BigBrandHotItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its own args, and the casts expect listener, view and join point in exactly
        // the order onClick stored them.
        BigBrandPopularityItemClickListener.handleClick((BigBrandPopularityItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
