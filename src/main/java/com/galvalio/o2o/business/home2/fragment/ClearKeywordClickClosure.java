package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AllTopicListFragment$2; state holds the listener, the clicked view and the join point.
 */
public class ClearKeywordClickClosure extends AroundClosure {

    public ClearKeywordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllTopicListFragment$2.clearSearch((AllTopicListFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
