/*
 * AspectJ around-closure for sort clicks. run ignores its argument, unpacks the listener, view and
 * join point as SortClickListener.onClick stored them, and calls runClick.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SortClickClosure extends AroundClosure {
    public SortClickClosure (Object[] args) {
        super(args); }

    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        SortClickListener.runClick((SortClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
