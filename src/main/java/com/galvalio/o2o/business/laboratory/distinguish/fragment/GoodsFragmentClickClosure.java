/*
 * AspectJ around closure whose run ignores its argument and calls
 * DistinguishGoodsFragment.onClickBody with the stored state array, cast as fragment, view and
 * join point in that order.
 */
package com.galvalio.o2o.business.laboratory.distinguish.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsFragmentClickClosure extends AroundClosure {
    public GoodsFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistinguishGoodsFragment.onClickBody((DistinguishGoodsFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
