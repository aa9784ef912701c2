/*
 * Hands a click intercepted by AspectJ back to GoodsConfirmOrderFragment$1.showSplitDialog, using
 * the state array that the AroundClosure superclass stores.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 GoodsConfirmOrderFragment$1 处理点击
 * <p>
 */
public class GoodsConfirmOrderFragment1ClickClosure extends AroundClosure {

    public GoodsConfirmOrderFragment1ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are ordered target, view, join point. Null is returned because the handler
        // returns nothing.
        GoodsConfirmOrderFragment$1.showSplitDialog((GoodsConfirmOrderFragment$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
