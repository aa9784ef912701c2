/*
 * Unpacks an ActivityItemClickListener, the clicked View and a JoinPoint from its state array, in
 * the order onClick stored them, and calls ActivityItemClickListener.handleClick, returning null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PromotionClickClosure extends AroundClosure {

    public PromotionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityItemClickListener.handleClick((ActivityItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
