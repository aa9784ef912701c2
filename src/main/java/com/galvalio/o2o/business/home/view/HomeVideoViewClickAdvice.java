/*
 * When AspectJ proceeds, calls HomeVideoView.onClick on the stored view instance with the stored
 * clicked View. A state array with fewer than two entries throws.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class HomeVideoViewClickAdvice extends AroundClosure {
    public HomeVideoViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((HomeVideoView)state[0]).onClick((View)state[1]);
        return null;
    }
}
