/*
 * Around-closure that, when run, forwards a hint-button click through
 * ZhongyinTongDialog$2.notifyListener using the captured state.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClick2Closure extends AroundClosure {

    public DialogClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        // The casts follow the order of the state array built in ZhongyinTongDialog$2.onClick.
        ZhongyinTongDialog$2.notifyListener((ZhongyinTongDialog$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
