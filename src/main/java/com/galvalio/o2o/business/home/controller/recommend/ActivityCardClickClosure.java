/*
 * Wraps a click listener and its view for the click dispatcher; run ignores its own arguments and
 * calls onClick on the listener at state index 0 with the view at index 1.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class ActivityCardClickClosure extends AroundClosure {
    public ActivityCardClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
      }
}
