package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for {@link GeneralCouponClickListener#onClick(View)}
 */
public class GeneralCouponClosure extends AroundClosure {
    /**
     * Takes the array built in GeneralCouponClickListener.onClick.
     */
    public GeneralCouponClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        // Uses the constructor array, whose order is [listener, view, join point].
        Object[] state = this.state;
        GeneralCouponClickListener listener = (GeneralCouponClickListener) state[0];
        GeneralCouponClickListener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
