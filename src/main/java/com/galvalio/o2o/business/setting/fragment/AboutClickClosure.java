/*
 * Lets the click dispatcher run AboutFragment$1.onClickAdvice later from a stored listener, view
 * and join point.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 AboutFragment$1 点击处理的 AspectJ 闭包
 */
public class AboutClickClosure extends AroundClosure {
    public AboutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts need state ordered as listener, view, join point, and the args passed to run
        // are ignored.
        AboutFragment$1.onClickAdvice((AboutFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
