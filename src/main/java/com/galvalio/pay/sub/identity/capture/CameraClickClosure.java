/*
 * Carries a camera click's listener, view and join point as closure state, and when run unpacks
 * them by index to call the listener's camera-launch body, returning null.
 */
package com.galvalio.pay.sub.identity.capture;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraClickClosure extends AroundClosure {
    public CameraClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CameraClickListener _this = (CameraClickListener) state[0];
        android.view.View v = (android.view.View) state[1];
        CameraClickListener.launchCamera(_this,v, (JoinPoint) state[2]);
        return null;
    }
}
