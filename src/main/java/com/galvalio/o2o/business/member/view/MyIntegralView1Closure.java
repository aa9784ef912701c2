package com.galvalio.o2o.business.member.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyIntegralView1Closure extends AroundClosure {
    public MyIntegralView1Closure(Object[] state) {
        super(state);
    }

    /**
     * Reads the constructor's state, not the argument. The indices follow MyIntegralView$1's array
     * order.
     */
    @Override
    public Object run(Object[] state) {
        MyIntegralView$1.openWhatIsCreditPage((MyIntegralView$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
