/*
 * Carries one activities-more click into EventDispatcher's around advice: the state array holds
 * listener, View and JoinPoint in that order, and run forwards them to
 * GoodsActivitiesStatClickListener.onClickBody.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivitiesMoreClosure extends AroundClosure {
    public ActivitiesMoreClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsActivitiesStatClickListener.onClickBody((GoodsActivitiesStatClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
