/*
 * Holds a BackClickListener, its clicked View and a JoinPoint in its state array, in that order,
 * and on run passes them to BackClickListener.handleClick, returning null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackArrowClickClosure extends AroundClosure {

    public BackArrowClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
