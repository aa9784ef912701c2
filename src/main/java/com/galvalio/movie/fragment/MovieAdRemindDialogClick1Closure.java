package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieAdRemindDialogClick1Closure extends AroundClosure {

    public MovieAdRemindDialogClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes 0, 1 and 2 must hold target, view and join point; a different packing fails with
        // ClassCastException.
        MovieADRemindDialogFragment$1.handleClick((MovieADRemindDialogFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
