/*
 * Bridges the dispatcher's around call back into the second goods tile's click body, so that body
 * runs only when the closure's run is invoked.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendBuyClick2Closure extends AroundClosure {
    public RecommendBuyClick2Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (listener, view, join point) must match the array built in
        // RecommendBuyClick2Listener.onClick.
        RecommendBuyClick2Listener.onClickBody((RecommendBuyClick2Listener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
