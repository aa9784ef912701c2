/*
 * Holds the listener, view and join point from DebugLaunchListActivity$2.onClick. When run, it
 * passes them in that order to clearLaunchState, ignores its own args and returns null.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DebugLaunchResetClosure extends AroundClosure {
    public DebugLaunchResetClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DebugLaunchListActivity$2.clearLaunchState((DebugLaunchListActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
