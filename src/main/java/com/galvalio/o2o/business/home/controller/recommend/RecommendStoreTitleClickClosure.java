/*
 * Replays a store-title click: run casts state to listener, view and join point, in the order the
 * listener packs them, and calls RecommendStoreTitleClickListener.onClickImpl.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * AspectJ 闭包，执行点击逻辑
 */
public class RecommendStoreTitleClickClosure extends AroundClosure {
    public RecommendStoreTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        RecommendStoreTitleClickListener.onClickImpl((RecommendStoreTitleClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
      }
}
