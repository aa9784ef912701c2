/*
 * Closure whose run reads its state array as listener, view and join point and calls
 * StoreClickListener.handleClick with them; it ignores the passed args and returns null.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure extends AroundClosure {
    public StoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreClickListener.handleClick((StoreClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
