package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 FeedBackCommitClickListener 点击处理的 AspectJ 闭包
 */
public class FeedBackClickClosure extends AroundClosure {
    public FeedBackClickClosure(Object[] state) {
        super(state);
    }

    /**
     * state must be FeedBackCommitClickListener, View, JoinPoint in that order. args is ignored, and it
     * always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedBackCommitClickListener.onClickAdvice((FeedBackCommitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
