/*
 * Carries the share button click through around advice: run unpacks the listener, view and join
 * point from state and passes them to showShareDialog, returning null.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuccessClick1Closure extends AroundClosure {

    public SuccessClick1Closure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        View v = (View) state[1];
        StarFaceSuccessFragment$1.showShareDialog((StarFaceSuccessFragment$1)state[0],v,(JoinPoint)state[2]);
        return null;
    }
}
