package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * VideoPosterClickListener.onClickAdvice.
 */
public class ApcClickClosure extends AroundClosure {
    public ApcClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoPosterClickListener.onClickAdvice((VideoPosterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
