/*
 * Lets the dispatcher's around advice finish a StarKindFragment click: run casts the three saved
 * state entries and calls StarKindFragment.handleClick, returning null for the void handler.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StarKindClickClosure extends AroundClosure {
    public StarKindClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StarKindFragment.handleClick((StarKindFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
