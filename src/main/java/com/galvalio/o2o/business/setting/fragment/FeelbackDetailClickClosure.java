/*
 * Lets the click dispatcher run FeelbackDetailFragment$1.onClickBody later from a stored listener,
 * view and join point.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 FeelbackDetailFragment$1 点击处理的 AspectJ 闭包
 */
public class FeelbackDetailClickClosure extends AroundClosure {
    public FeelbackDetailClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts need state ordered as listener, view, join point; args is ignored and null is
        // returned.
        FeelbackDetailFragment$1.onClickBody((FeelbackDetailFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
