/*
 * Carries a MoreClickListener click as an AroundClosure and runs its body when invoked.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link MoreClickListener#onClick(View)}
 *
 */
public class MoreClickClosure extends AroundClosure {
    public MoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Ignores the run argument and casts the constructor's slots 0, 1 and 2 to listener, View
        // and JoinPoint.
        Object[] state = this.state;
        MoreClickListener _this = (MoreClickListener) state[0];
        MoreClickListener.runMoreClick(_this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
