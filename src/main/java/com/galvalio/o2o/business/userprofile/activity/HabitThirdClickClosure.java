/*
 * Wraps CustomHabitActivity$3's confirm tap so the click aspect can run it later, handing the
 * stored listener, view and join point to handleClick.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HabitThirdClickClosure extends AroundClosure {
    public HabitThirdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomHabitActivity$3.handleClick((CustomHabitActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
