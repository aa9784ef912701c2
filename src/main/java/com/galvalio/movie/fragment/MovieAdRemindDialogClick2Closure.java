package com.galvalio.movie.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the original click body with the captured target, view and join point.
 */
public class MovieAdRemindDialogClick2Closure extends AroundClosure {

    public MovieAdRemindDialogClick2Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Target, view and join point come from state slots 0, 1 and 2; the run args parameter is
        // never read.
        MovieADRemindDialogFragment$2.closeReminder((MovieADRemindDialogFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
