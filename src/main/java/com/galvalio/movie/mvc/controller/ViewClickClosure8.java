/*
 * Runs ViewClickListener8.onClickBody when the click advice proceeds.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure8 extends AroundClosure {
    public ViewClickClosure8(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // Slots come from the constructor array, ordered listener, view, join point; the parameter
        // is unused.
        ViewClickListener8.onClickBody((ViewClickListener8) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
