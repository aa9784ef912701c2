/*
 * A closure passed to EventDispatcher.aroundClick for a news card click. run unpacks the
 * DiscoveryItemClickListener, view and join point by position and calls handleClick.
 */
package com.galvalio.movie.home.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DiscoveryClickInvoker extends AroundClosure {
    public DiscoveryClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscoveryItemClickListener.handleClick((DiscoveryItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
