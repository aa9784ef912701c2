package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-click closure of RankItemViewClickListener.
 */
public class RankItemViewClickClosure extends AroundClosure {
    public RankItemViewClickClosure(Object[] args) {
        super(args);
    }

    /**
     * The state order matches the array built in RankItemViewClickListener.onClick: listener,
     * view, join point. The result is always null.
     */
    @Override
    public Object run(Object[] args) {
        RankItemViewClickListener.advice((RankItemViewClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
