/*
 * Lets the dispatcher run a shake-card click later: run casts state to listener, view and join
 * point, in the order RecommendShakeClickListener.onClick packs them, and calls onClickImpl.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class RecommendShakeClickClosure extends AroundClosure {
    public RecommendShakeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        RecommendShakeClickListener.onClickImpl((RecommendShakeClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
      }
}
