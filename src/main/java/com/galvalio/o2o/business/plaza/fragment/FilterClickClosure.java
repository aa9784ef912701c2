/*
 * Runs a captured filter-list click as an AspectJ around closure. run ignores its argument and
 * unpacks the constructor's state as receiver, clicked view and join point for handleClick,
 * returning null.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterClickClosure extends AroundClosure {

    public FilterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbstractListWithFilterFragment$5.handleClick((AbstractListWithFilterFragment$5) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
