/*
 * Lets the click dispatcher run the submit button's body: run unpacks the SubmitClickListener,
 * view and join point stored at construction and calls SubmitClickListener.submitForm.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* 执行 SubmitClickListener 点击逻辑的 AroundClosure */
public class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] state) {

        super(state);

    }

    @Override
    public Object run(Object[] state) {

        // Reads the constructor's array, in the order SubmitClickListener.onClick built it.
        Object[] props = this.state;

        SubmitClickListener ref = (SubmitClickListener) props[0];

        View v = (View) props[1];

        JoinPoint joinPoint = (JoinPoint) props[2];

        SubmitClickListener.submitForm(ref, v, joinPoint);

        return null;

    }

}
