package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the title bar click body with its stored state.
public class TabMenuClickClosure extends AroundClosure {
    public TabMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slots are read by position (listener, clicked view, join point), so the creator
        // must build the array in that order.
        Object[] state = this.state;
        MovieHotTitleBarClickListener.onClickBody((MovieHotTitleBarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
