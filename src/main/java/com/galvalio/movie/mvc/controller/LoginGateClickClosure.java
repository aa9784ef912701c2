/*
 * Runs LoginGateClickListener.onClickBody once the click advice proceeds.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginGateClickClosure extends AroundClosure {
    public LoginGateClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array passed to the constructor, ordered listener, view, join point, and
        // ignores the run parameter; returns null as the click returns void.
        MovieHomeItemController.LoginGateClickListener.onClickBody((MovieHomeItemController.LoginGateClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
