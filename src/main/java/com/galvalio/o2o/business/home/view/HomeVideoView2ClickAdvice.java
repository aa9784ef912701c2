/*
 * AspectJ closure that proceeds a click by calling onClick on the stored HomeVideoView$2 with the
 * stored View. Only state entries 0 and 1 are read.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoView2ClickAdvice extends AroundClosure {
    public HomeVideoView2ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView$2)state[0]).onClick((View)state[1]);
        return null;
    }
}
