/*
 * Holds a listener and a view as state so the dispatcher can replay a click later; run disregards
 * its parameter and calls onClick on state[0] with state[1].
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class ActivityClickClosure extends AroundClosure {
    public ActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
      }
}
