/*
 * AspectJ around closure built by DistinguishPosterFragment.onClick; run ignores its argument and
 * calls onClickBody with the stored fragment, view and join point, in that order.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosterFragmentClickClosure extends AroundClosure {
    public PosterFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistinguishPosterFragment.onClickBody((DistinguishPosterFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
