/*
 * AspectJ around-closure whose run ignores its argument and passes state[0], state[1] and
 * state[2], cast to the listener, View and JoinPoint, to handleRechargeClick, then returns null.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeCardInsufficientBalanceClickClosure extends AroundClosure {
    public QrcodeCardInsufficientBalanceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeCardInsufficientBalanceViewProvider$1.handleRechargeClick((QrcodeCardInsufficientBalanceViewProvider$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
