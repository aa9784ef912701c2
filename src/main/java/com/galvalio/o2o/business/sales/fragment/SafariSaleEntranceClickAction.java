/*
 * AroundClosure that lets AspectJ run the original click body of SafariSaleEntranceClickListener
 * through its static onClickAction.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 环绕闭包，执行 SafariSaleEntranceFragment 中点击事件的原始逻辑
 */
public class SafariSaleEntranceClickAction extends AroundClosure {
    public SafariSaleEntranceClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold, in order, the listener instance, the clicked View and the JoinPoint;
        // args is ignored and null is returned.
        SafariSaleEntranceClickListener.onClickAction((SafariSaleEntranceClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
