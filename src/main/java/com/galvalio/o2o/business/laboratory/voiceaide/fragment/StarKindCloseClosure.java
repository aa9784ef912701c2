/*
 * Closure that CloseClickListener.onClick builds with itself, the view and the join point; run
 * casts those entries back and calls CloseClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StarKindCloseClosure extends AroundClosure {
    public StarKindCloseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.handleClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
