/*
 * AspectJ around closure whose run ignores its argument and calls
 * DistinguishPersonFragment.onClickBody with the stored state array, cast as fragment, view and
 * join point in that order.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonFragmentClickClosure extends AroundClosure {
    public PersonFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistinguishPersonFragment.onClickBody((DistinguishPersonFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
