/*
 * Wraps a pending top-master click as an AspectJ around-closure whose state of listener, view and
 * join point is unpacked into TopMasterClickListener.handleClickBody.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopMasterClickClosure extends AroundClosure {
    public TopMasterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopMasterClickListener.handleClickBody((TopMasterClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Null stands for the void result of the wrapped onClick.
        return null;
    }
}
