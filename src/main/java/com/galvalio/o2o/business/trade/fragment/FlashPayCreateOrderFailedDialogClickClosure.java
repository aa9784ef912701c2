/*
 * Hands a click intercepted by AspectJ back to FlashPayCreateOrderFailedDialog.handleClick, using
 * the state array that the AroundClosure superclass stores.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 FlashPayCreateOrderFailedDialog 处理点击
 */
public class FlashPayCreateOrderFailedDialogClickClosure extends AroundClosure {

    public FlashPayCreateOrderFailedDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must hold the dialog, the view and the join point in that order, or the casts
        // throw ClassCastException. The args passed to run are ignored.
        FlashPayCreateOrderFailedDialog.handleClick((FlashPayCreateOrderFailedDialog) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
