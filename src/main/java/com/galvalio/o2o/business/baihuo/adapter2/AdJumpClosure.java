/*
 * Carries an AdJumpClickListener click as an AroundClosure and runs its body on demand.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link AdJumpClickListener#onClick(View)}
 *
 */
public class AdJumpClosure extends AroundClosure {
    public AdJumpClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Reads the array given to the constructor and ignores the run argument; it expects index
        // 0 to be the listener, 1 the View and 2 the JoinPoint.
        Object[] state = this.state;
        AdJumpClickListener _this = (AdJumpClickListener) state[0];
        AdJumpClickListener.runAdJumpClick(_this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
