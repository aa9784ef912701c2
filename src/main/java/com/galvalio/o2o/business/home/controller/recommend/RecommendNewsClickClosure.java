/*
 * Hands a news click back to RecommendNewsClickListener.onClickImpl by unpacking state as
 * listener, view and join point; that order must match the array the listener's onClick builds.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class RecommendNewsClickClosure extends AroundClosure {
    public RecommendNewsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        RecommendNewsClickListener.onClickImpl((RecommendNewsClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
      }
}
