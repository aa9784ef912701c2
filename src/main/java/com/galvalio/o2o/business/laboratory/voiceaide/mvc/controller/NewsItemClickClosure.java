/*
 * Packages a news item click as an AspectJ around closure; run ignores its arguments and calls
 * handleClick with the listener, view and join point kept in state.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the woven click body of {@link NewsItemClickListener}.
 */
public class NewsItemClickClosure extends AroundClosure {
    public NewsItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        NewsItemClickListener.handleClick((NewsItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
