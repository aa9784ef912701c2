/*
 * Closure given to the event dispatcher for the close button: run ignores its own argument, takes
 * the listener, view and join point stored at construction, and calls
 * LaboratoryFragment$1.handleClick, which finishes the activity.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackCloseClosure extends AroundClosure {

    public BackCloseClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        Object values[] = state;
        LaboratoryFragment$1.handleClick((LaboratoryFragment$1) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
