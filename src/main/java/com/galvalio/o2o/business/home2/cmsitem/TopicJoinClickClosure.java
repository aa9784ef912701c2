/*
 * Carries a followed-topic label click's listener, view and join point so that the around advice
 * can run that click body later through run.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Package com.galvalio.o2o.business.home2.controller.classify
 */

public class TopicJoinClickClosure extends AroundClosure {
    public TopicJoinClickClosure(Object... state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts fail unless state holds listener, view and join point in exactly that order.
        TopicItemController$2.onClickAdvice((TopicItemController$2)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
