/*
 * Around-closure that, when run, forwards a second-button click through
 * ZhongyinTongNoTitle2BtnDialog$2.notifySecondListener using the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoTitle2BtnClick2Closure extends AroundClosure {

    public NoTitle2BtnClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // The casts follow the order of the state array built in
        // ZhongyinTongNoTitle2BtnDialog$2.onClick.
        ZhongyinTongNoTitle2BtnDialog$2.notifySecondListener((ZhongyinTongNoTitle2BtnDialog$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
