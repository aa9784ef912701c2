/*
 * Unpacks the state array as listener, view and join point, in that order, and calls
 * SearchStoreClickListener.handleClick with them; run ignores its args and returns null.
 */
package com.galvalio.o2o.business.home2.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchItemClickClosure extends AroundClosure {

    public SearchItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchStoreClickListener.handleClick((SearchStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
