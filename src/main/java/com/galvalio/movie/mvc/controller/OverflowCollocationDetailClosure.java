/*
 * Carries the listener, view and join point captured in
 * OverflowCollocationDetailClickListener.onClick, and calls its handleClick when the dispatcher
 * runs the closure. args is ignored and the result is always null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Description : 切面闭包，回调详情点击处理
 */

public class OverflowCollocationDetailClosure extends AroundClosure {
    public OverflowCollocationDetailClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OverflowCollocationDetailClickListener.handleClick((OverflowCollocationDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
