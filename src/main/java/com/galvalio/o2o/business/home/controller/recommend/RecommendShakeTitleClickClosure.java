/*
 * Replays a click on the shake card's title: run casts state to listener, view and join point, in
 * the order the listener packs them, and calls RecommendShakeTitleClickListener.onClickImpl.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class RecommendShakeTitleClickClosure extends AroundClosure {
    public RecommendShakeTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        RecommendShakeTitleClickListener.onClickImpl((RecommendShakeTitleClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
      }
}
