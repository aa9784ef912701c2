/*
 * Around closure whose run takes state slots 0 to 2 as a FlashBuyClickListener, a View and a
 * JoinPoint, passes them to FlashBuyClickListener.handleClick, and returns null.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaGoodsClickClosure extends AroundClosure {
    public PlazaGoodsClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashBuyClickListener.handleClick((FlashBuyClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
