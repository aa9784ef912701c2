/*
 * Carries the click state for ABTestActivity$1 and, when run, forwards state[0], state[1] and
 * state[2] to handleClick. It ignores args and returns null.
 */
package com.galvalio.o2o.debugtool.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ABTestClickClosure extends AroundClosure {
    public ABTestClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ABTestActivity$1.handleClick((ABTestActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
