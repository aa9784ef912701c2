/*
 * AspectJ around-closure that unpacks the listener, clicked view and join point saved in its state
 * array and runs GoodsTitleClickListener.runOnClick; the args given to run are not read.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsTitleClickClosure extends AroundClosure {
    public GoodsTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsTitleClickListener.runOnClick((GoodsTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
