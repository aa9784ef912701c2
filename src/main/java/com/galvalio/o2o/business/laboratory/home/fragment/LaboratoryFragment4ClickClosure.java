/*
 * Turns the state array saved at construction into a call to the static
 * LaboratoryFragment$4.handleClick. run() ignores its own argument and casts the three saved
 * values, in order, to the listener, the clicked View and the JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LaboratoryFragment4ClickClosure extends AroundClosure {
    public LaboratoryFragment4ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LaboratoryFragment$4.handleClick((LaboratoryFragment$4) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
