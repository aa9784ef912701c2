/*
 * AspectJ around-closure that replays the risk-interception right-button click: it casts the
 * {listener, View, JoinPoint} state array to these types and calls onClickBody.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeRiskInterceptionClickClosure2 extends AroundClosure {
    public QrcodeRiskInterceptionClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeRiskInterceptionViewProvider$2.onClickBody((QrcodeRiskInterceptionViewProvider$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
