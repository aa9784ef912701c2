/*
 * Closure that unpacks the listener, view and join point from its state, calls
 * GoodsSpecialClickListener.trackSpecialClick and returns null.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpecialTitleClickClosure extends AroundClosure {

    public SpecialTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in GoodsSpecialClickListener.onClick, or the
        // casts throw ClassCastException.
        GoodsSpecialClickListener.trackSpecialClick((GoodsSpecialClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
