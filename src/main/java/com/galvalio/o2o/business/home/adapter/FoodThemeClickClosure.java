package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Description
 * 主题点击事件
 */
public class FoodThemeClickClosure extends AroundClosure {
    public FoodThemeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the listener, the view and the join point in that order. args is not
        // read.
        ((View.OnClickListener)state[0]).onClick((View)state[1]);
        return null;
    }
}
