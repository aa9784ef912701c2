/*
 * Around-closure that, when run, dismisses the dialog through ZhongyinTongDialog$1.dismissDialog
 * using the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClick1Closure extends AroundClosure {

    public DialogClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // The casts follow the order of the state array built in ZhongyinTongDialog$1.onClick.
        ZhongyinTongDialog$1.dismissDialog((ZhongyinTongDialog$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
