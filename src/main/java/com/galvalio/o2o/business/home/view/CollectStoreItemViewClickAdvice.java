/*
 * Closure whose run forwards the stored CollectStoreItemView, clicked View and JoinPoint to the
 * static CollectStoreItemView.handleClick. The arguments passed to run are ignored and null is
 * returned.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CollectStoreItemViewClickAdvice extends AroundClosure {
    public CollectStoreItemViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectStoreItemView.handleClick((CollectStoreItemView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
