/*
 * Lets around advice on a click continue into the click body of StarFaceFailFragment$2, ignoring
 * run's own args and returning null.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FailClick2Closure extends AroundClosure {

    public FailClick2Closure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds listener, view, then join point, in the order of the constructor's array.
        View v = (View) state[1];
        StarFaceFailFragment$2.onClick_aroundBody0((StarFaceFailFragment$2)state[0],v,(JoinPoint)state[2]);
        return null;
    }
}
