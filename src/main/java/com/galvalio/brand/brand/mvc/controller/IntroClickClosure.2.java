package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Replays a logo click from {IntroClickListener, View, JoinPoint}. args are ignored and null is
 * returned.
 */
public class IntroClickClosure extends AroundClosure{

    public IntroClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        IntroClickListener.onIntroClick((IntroClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
