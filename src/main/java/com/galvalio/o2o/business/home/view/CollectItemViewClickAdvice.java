/*
 * Replays a CollectItemView click through AspectJ. run unpacks three captured values by position
 * and calls CollectItemView.handleClick; an array shorter than three throws
 * ArrayIndexOutOfBoundsException.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CollectItemViewClickAdvice extends AroundClosure {
    public CollectItemViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectItemView.handleClick((CollectItemView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
