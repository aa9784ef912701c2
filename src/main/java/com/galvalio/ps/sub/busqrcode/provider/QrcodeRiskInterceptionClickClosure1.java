/*
 * AspectJ around-closure that replays the risk-interception left-button click: it casts the
 * {listener, View, JoinPoint} state array to these types and calls onClickBody.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeRiskInterceptionClickClosure1 extends AroundClosure {
    public QrcodeRiskInterceptionClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeRiskInterceptionViewProvider$1.onClickBody((QrcodeRiskInterceptionViewProvider$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
