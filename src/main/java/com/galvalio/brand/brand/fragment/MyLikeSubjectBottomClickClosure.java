/*
 * Carries a footer click of the liked-topic list to
 * MyLikeSubjectBottomClickListener.openTopicList; the state array must hold listener, View,
 * JoinPoint in that order or the casts fail.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeSubjectBottomClickClosure extends AroundClosure {
    public MyLikeSubjectBottomClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyLikeSubjectBottomClickListener.openTopicList((MyLikeSubjectBottomClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
