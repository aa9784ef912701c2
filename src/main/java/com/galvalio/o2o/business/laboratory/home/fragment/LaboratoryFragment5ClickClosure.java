/*
 * Turns the state array saved at construction into a call to the static
 * LaboratoryFragment$5.handleClick. run() ignores its own argument and casts the three saved
 * values, in order, to the listener, the clicked View and the JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LaboratoryFragment5ClickClosure extends AroundClosure {
    public LaboratoryFragment5ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LaboratoryFragment$5.handleClick((LaboratoryFragment$5) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
