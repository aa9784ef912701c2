package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BlogRankingListFragment$1; state holds the listener, the clicked view and the join point.
 */
public class EnhanceRankingClickClosure extends AroundClosure {

    public EnhanceRankingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BlogRankingListFragment$1.onClickBody((BlogRankingListFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
