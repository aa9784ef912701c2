package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. Its run method casts its three stored state slots back to listener, view
 * and join point, calls GoodsItemClickListener.handleClick, and returns null.
 */
public class GoodsItemClosure extends AroundClosure {
    public GoodsItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItemClickListener.handleClick((GoodsItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
