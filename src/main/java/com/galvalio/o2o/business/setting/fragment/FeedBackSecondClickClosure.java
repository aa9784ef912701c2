package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 FeedBackPlazaClickListener 点击处理的 AspectJ 闭包
 */
public class FeedBackSecondClickClosure extends AroundClosure {
    public FeedBackSecondClickClosure(Object[] state) {
        super(state);
    }

    /**
     * state must be FeedBackPlazaClickListener, View, JoinPoint in that order. args is ignored, and it
     * always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedBackPlazaClickListener.onClickAdvice((FeedBackPlazaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
