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
        GalvalioTabListViewBase$10.handleClick((GalvalioTabListViewBase$10)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
