/*
 * Carries an empty-view click of the liked-topic list to
 * MyLikeSubjectEmptyClickListener.openTopicList; the state array must hold listener, View,
 * JoinPoint in that order or the casts fail.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeSubjectEmptyClickClosure extends AroundClosure {
    public MyLikeSubjectEmptyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyLikeSubjectEmptyClickListener.openTopicList((MyLikeSubjectEmptyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
