/*
 * AspectJ around-closure whose run takes the click listener from state slot 0 and the View from
 * slot 1 and calls onClick on it directly; no further slots are read.
 */
package com.galvalio.o2o.business.home.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabListClickClosure extends AroundClosure {
    public TabListClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
