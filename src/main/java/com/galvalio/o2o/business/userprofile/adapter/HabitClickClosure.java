package com.galvalio.o2o.business.userprofile.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// runs the click body with the captured listener, view and join point
public class HabitClickClosure extends AroundClosure {

    public HabitClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument and uses the array given at construction: listener at 0, view at 1,
     * join point at 2.
     */
    @Override
    public Object run(Object[] state) {
        HabitItemClickListener.handleClick((HabitItemClickListener) this.state[0], (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
