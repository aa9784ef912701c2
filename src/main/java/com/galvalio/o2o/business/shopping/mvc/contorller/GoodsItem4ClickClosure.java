/*
 * AspectJ around-closure that unpacks the listener, clicked view and join point saved in its state
 * array and runs GoodsItem4ClickListener.runOnClick; the args given to run are not read.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItem4ClickClosure extends AroundClosure {
    public GoodsItem4ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItem4ClickListener.runOnClick((GoodsItem4ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
