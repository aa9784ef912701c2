/*
 * Around-closure that, when run, forwards a sure-area click through
 * ZhongyinTongNoTitleDialog$1.notifyListener using the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoTitleDialogClick1Closure extends AroundClosure {

    public NoTitleDialogClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // The casts follow the order of the state array built in
        // ZhongyinTongNoTitleDialog$1.onClick.
        ZhongyinTongNoTitleDialog$1.notifyListener((ZhongyinTongNoTitleDialog$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
