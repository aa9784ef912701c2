/*
 * Around closure whose run unpacks the listener, view and join point saved at construction and
 * calls PhotographFragment$2.handleClick with them; args is ignored and null is returned.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotographCloseClosure extends AroundClosure {
    public PhotographCloseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotographFragment$2.handleClick((PhotographFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
