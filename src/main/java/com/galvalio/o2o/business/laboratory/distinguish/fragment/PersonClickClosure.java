/*
 * AspectJ around closure whose run ignores its argument and calls
 * DistinguishPersonFragment$2.onClickBody with the stored state, cast as listener, view and join
 * point in that order.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonClickClosure extends AroundClosure {
    public PersonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistinguishPersonFragment$2.onClickBody((DistinguishPersonFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
