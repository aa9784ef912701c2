/*
 * AspectJ around closure for the minus click; when the advice proceeds, run calls the listener's
 * real minus handler.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CountView2ClickTask extends AroundClosure {
    public CountView2ClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, View and JoinPoint in that order; run's own args are ignored.
        MinusClickListener.handleMinusClick((MinusClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
