/*
 * An AspectJ around-closure whose state holds a VerticalListController$1 listener, the clicked
 * View and its JoinPoint, in that order; run ignores its own arguments, calls openAllPlaza with
 * these three and returns null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerticalListClickClosure extends AroundClosure {
    public VerticalListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VerticalListController$1.openAllPlaza((VerticalListController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
