/*
 * Proceeds a captured click by calling VerticalTextviewClickListener.onClickBody with state
 * entries 0, 1 and 2 as listener, View and JoinPoint. It ignores the args passed to run.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class VerticalTextview2ClickAdvice extends AroundClosure {
    public VerticalTextview2ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VerticalTextviewClickListener.onClickBody((VerticalTextviewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
