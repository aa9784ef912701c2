/*
 * AspectJ around closure built by the poster close-button listener; run ignores its argument and
 * calls that listener's onClickBody with the stored listener, view and join point.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosterInnerClickClosure extends AroundClosure {
    public PosterInnerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistinguishPosterFragment$2.onClickBody((DistinguishPosterFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
