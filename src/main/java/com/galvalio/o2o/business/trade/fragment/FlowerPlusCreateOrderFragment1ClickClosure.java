/*
 * Hands a click intercepted by AspectJ back to
 * FlowerPlusCreateOrderFragment$1.openInvoiceActivity, using the state array that the
 * AroundClosure superclass stores.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 FlowerPlusCreateOrderFragment$1 处理点击
 */
public class FlowerPlusCreateOrderFragment1ClickClosure extends AroundClosure {

    public FlowerPlusCreateOrderFragment1ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are ordered target, view, join point. The args passed to run are ignored and
        // null is returned.
        FlowerPlusCreateOrderFragment$1.openInvoiceActivity((FlowerPlusCreateOrderFragment$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
