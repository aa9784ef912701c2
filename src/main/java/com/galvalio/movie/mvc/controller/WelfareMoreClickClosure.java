/*
 * Proceed target for the more button click advice: run ignores its arguments, casts the saved
 * state to listener, view and join point by index, calls MoreClickListener.dispatchClick and
 * returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WelfareMoreClickClosure extends AroundClosure {

    public WelfareMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MoreClickListener.dispatchClick((MoreClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
