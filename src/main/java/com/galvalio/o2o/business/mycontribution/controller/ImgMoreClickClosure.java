/*
 * AspectJ around-closure that, when run, unpacks the listener, clicked view and join point from
 * its state and performs the more-button click, ignoring the run arguments.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImgMoreClickClosure extends AroundClosure {
    public ImgMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImgMoreClickListener.handleImgMoreClick((ImgMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
