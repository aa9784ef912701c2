/*
 * Around-closure that replays a click on ZhongyinTongContent2BtnDialog$3 by calling its
 * invokeClick with the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Content2BtnClick3Closure extends AroundClosure {

    public Content2BtnClick3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // state must hold the listener, the view and the join point, in that order.
        ZhongyinTongContent2BtnDialog$3.invokeClick((ZhongyinTongContent2BtnDialog$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
