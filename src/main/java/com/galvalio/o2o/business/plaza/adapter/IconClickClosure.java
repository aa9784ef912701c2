/*
 * AspectJ around-closure for icon clicks: it holds the listener, the clicked view and the join
 * point in its state array and, when run, forwards them to MyListener.dispatchClick.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，回调 MyListener.dispatchClick
 */
public class IconClickClosure extends AroundClosure {
    public IconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlazaDetailIconAdapter.MyListener.dispatchClick((PlazaDetailIconAdapter.MyListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
