/*
 * AspectJ around-closure whose run ignores its argument and passes state[0], state[1] and
 * state[2], cast to the listener, View and JoinPoint, to that listener class's onClickBody, then
 * returns null.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeCardShutdownClickClosure extends AroundClosure {
    public QrcodeCardShutdownClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1.onClickBody((QrcodeCardShutdownFirstRideAfterPayServiceViewProvider$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
