/*
 * AspectJ around-closure that unpacks the listener, clicked view and join point saved in its state
 * array and runs GoodsItem2ClickListener.runOnClick; the args given to run are not read.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItem2ClickClosure extends AroundClosure {
    public GoodsItem2ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItem2ClickListener.runOnClick((GoodsItem2ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
