/*
 * Lets the click dispatcher run CustomerServiceChannelFragment$1.onSaveClickAdvice later from a
 * stored listener, view and join point, and run always returns null.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 CustomerServiceChannelFragment$1 点击处理的 AspectJ 闭包
 */
public class CustomerServiceChannelClickClosure extends AroundClosure {
    public CustomerServiceChannelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts need state ordered as listener, view, join point, and the args passed to run
        // are ignored.
        CustomerServiceChannelFragment$1.onSaveClickAdvice((CustomerServiceChannelFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
