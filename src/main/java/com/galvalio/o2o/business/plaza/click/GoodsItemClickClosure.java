/*
 * Around closure for a goods-row click. run casts state slots 0 to 2 to listener, view and join
 * point, calls openDetail, and returns null.
 */
package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItemClickClosure extends AroundClosure {
    public GoodsItemClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItemClickListener.openDetail((GoodsItemClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
