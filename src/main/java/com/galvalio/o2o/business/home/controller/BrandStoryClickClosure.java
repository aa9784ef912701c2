/*
 * Lets the click dispatcher run a brand-story click. Its state array holds the listener, the
 * clicked view and the join point, in that order, and run passes them to
 * BrandStoryClickListener.performClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandStoryClickClosure extends AroundClosure {

    public BrandStoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandStoryClickListener.performClick(
                (BrandStoryClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Returns null because performClick returns nothing. The args given to run are ignored,
        // since every input comes from state.
        return null;
    }
}
