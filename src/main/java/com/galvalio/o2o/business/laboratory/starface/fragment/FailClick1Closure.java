/*
 * Lets around advice on a click continue into the click body of StarFaceFailFragment$1, ignoring
 * run's own args and returning null.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FailClick1Closure extends AroundClosure {

    public FailClick1Closure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds listener, view, then join point, in the order of the constructor's array.
        View v = (View) state[1];
        StarFaceFailFragment$1.onClick_aroundBody0((StarFaceFailFragment$1)state[0],v,(JoinPoint)state[2]);
        return null;
    }
}
