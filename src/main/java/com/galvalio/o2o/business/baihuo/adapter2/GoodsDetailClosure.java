/*
 * Carries a GoodsDetailClickListener click as an AroundClosure and runs its body when invoked.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link GoodsDetailClickListener#onClick(View)}
 *
 */
public class GoodsDetailClosure extends AroundClosure {
    public GoodsDetailClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Uses the constructor's array, not the run argument, and casts slots 0, 1 and 2 to
        // listener, View and JoinPoint.
        Object[] state = this.state;
        GoodsDetailClickListener _this = (GoodsDetailClickListener) state[0];
        GoodsDetailClickListener.runGoodsDetailClick(_this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
