/*
 * Holds a click as a fragment, view and join point, and when run forwards those three stored
 * values to TakePicSearchFragment.handleClick, ignoring the arguments passed to run.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakePicClickClosure extends AroundClosure {
    public TakePicClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TakePicSearchFragment.handleClick((TakePicSearchFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
