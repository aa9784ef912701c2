/*
 * Around-closure that, when run, forwards a first-button click through
 * ZhongyinTongNoTitle2BtnDialog$1.notifyFirstListener using the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoTitle2BtnClick1Closure extends AroundClosure {

    public NoTitle2BtnClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // The casts follow the order of the state array built in
        // ZhongyinTongNoTitle2BtnDialog$1.onClick.
        ZhongyinTongNoTitle2BtnDialog$1.notifyFirstListener((ZhongyinTongNoTitle2BtnDialog$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
