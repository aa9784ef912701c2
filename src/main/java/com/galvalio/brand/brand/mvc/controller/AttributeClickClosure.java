/*
 * Lets the click dispatcher run an attribute row's click body: run unpacks the listener, view and
 * join point stored at construction and calls AttributeClickListener.onAttributeClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* 执行 AttributeClickListener 点击逻辑的 AroundClosure */
public class AttributeClickClosure extends AroundClosure {
    public AttributeClickClosure(Object[] state) {

        super(state);

    }

    @Override
    public Object run(Object[] state) {

        // Unpacks the constructor's array in the order the listener's onClick built it.
        Object[] props = this.state;

        AttributeClickListener ref = (AttributeClickListener) props[0];

        View v = (View) props[1];

        JoinPoint joinPoint = (JoinPoint) props[2];

        AttributeClickListener.onAttributeClick(ref, v, joinPoint);

        return null;

    }

}
