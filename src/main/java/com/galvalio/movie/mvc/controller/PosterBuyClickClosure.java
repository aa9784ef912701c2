/*
 * Unpacks a BuyClickListener, the clicked View and a JoinPoint from its state array, in that
 * order, and calls BuyClickListener.handleClick with them, returning null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosterBuyClickClosure extends AroundClosure {

    public PosterBuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuyClickListener.handleClick((BuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
