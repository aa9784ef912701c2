/*
 * Around-closure that carries a confirm-pay listener, the clicked view and a join point in its
 * state array and, when run, passes them to ConfirmPayClickListener.onConfirmClick.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController.ConfirmPayClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickHandlerClosure extends AroundClosure {
    public ClickHandlerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state must hold listener, view and join point in that order to match these casts;
        // the args parameter is ignored and null is returned.
        ConfirmPayClickListener.onConfirmClick((ConfirmPayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
