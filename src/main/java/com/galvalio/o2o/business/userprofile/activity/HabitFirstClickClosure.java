/*
 * Holds CustomHabitActivity$1's click so that the click aspect can run it, by handing the stored
 * listener, view and join point to handleClick.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HabitFirstClickClosure extends AroundClosure {
    public HabitFirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomHabitActivity$1.handleClick((CustomHabitActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
