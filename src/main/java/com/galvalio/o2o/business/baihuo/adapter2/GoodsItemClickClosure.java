/*
 * Carries a GoodsItemClickListener click as an AroundClosure and runs its body when invoked.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link GoodsItemClickListener#onClick(View)}
 *
 */
public class GoodsItemClickClosure extends AroundClosure {
    public GoodsItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Uses the constructor's array rather than the run argument; slots 0, 1 and 2 must hold
        // listener, View and JoinPoint.
        Object[] state = this.state;
        GoodsItemClickListener _this = (GoodsItemClickListener) state[0];
        GoodsItemClickListener.runGoodsItemClick(_this, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
