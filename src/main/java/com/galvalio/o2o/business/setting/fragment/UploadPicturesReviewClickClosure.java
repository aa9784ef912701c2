/*
 * Lets the click dispatcher run UploadPicturesReviewFragment$2.handleClick later from a stored
 * listener, view and join point.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 UploadPicturesReviewFragment$2 点击处理的 AspectJ 闭包
 */
public class UploadPicturesReviewClickClosure extends AroundClosure {
    public UploadPicturesReviewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts need state ordered as listener, view, join point; args is ignored and null is
        // always returned.
        UploadPicturesReviewFragment$2.handleClick((UploadPicturesReviewFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
