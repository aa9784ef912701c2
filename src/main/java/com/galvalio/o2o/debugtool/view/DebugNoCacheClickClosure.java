/*
 * Unlike the other closures, state[0] here is a DebugNoCacheActivity itself. run forwards it, with
 * the view and join point, to that activity's handleClick and returns null.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DebugNoCacheClickClosure extends AroundClosure {
    public DebugNoCacheClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DebugNoCacheActivity.handleClick((DebugNoCacheActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
