/*
 * Holds one goods-more click for EventDispatcher's around advice; run casts state slots 0, 1 and 2
 * back to listener, View and JoinPoint and calls GoodsActivitiesMoreClickListener.onClickBody,
 * returning null because the body is void.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsListClosure extends AroundClosure {
    public GoodsListClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsActivitiesMoreClickListener.onClickBody((GoodsActivitiesMoreClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
