package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs FindEntryClickListener's click body; state holds listener, view, join point, in that order.
 */
public class FindEntryClickClosure extends AroundClosure {
    public FindEntryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindEntryClickListener.onClickBody((FindEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
