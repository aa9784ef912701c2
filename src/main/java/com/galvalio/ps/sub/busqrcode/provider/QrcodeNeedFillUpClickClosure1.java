/*
 * AspectJ around-closure whose run ignores its argument and hands state[0], state[1] and state[2]
 * to QrcodeNeedFillUpViewProvider$1.onClickBody in that order, returning null.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeNeedFillUpClickClosure1 extends AroundClosure {
    public QrcodeNeedFillUpClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeNeedFillUpViewProvider$1.onClickBody((QrcodeNeedFillUpViewProvider$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
