/*
 * Replays a saved call: run ignores its own argument and forwards the captured state to
 * GalvalioEmptyView$1.notifyRetry, then returns null.
 */
package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven body of GalvalioEmptyView$1.
 */
public class GalvalioEmptyViewAspect extends AroundClosure {
    public GalvalioEmptyViewAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the receiver, the View and the JoinPoint in that order; fewer entries or
        // other types throw.
        GalvalioEmptyView$1.notifyRetry((GalvalioEmptyView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
