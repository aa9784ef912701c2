package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 FeedBackFragment$6 点击处理的 AspectJ 闭包
 */
public class FeedBackSecondClickClosure extends AroundClosure {
    public FeedBackSecondClickClosure(Object[] state) {
        super(state);
    }

    /**
     * state must be FeedBackFragment$6, View, JoinPoint in that order. args is ignored, and it
     * always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedBackFragment$6.onClickAdvice((FeedBackFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
