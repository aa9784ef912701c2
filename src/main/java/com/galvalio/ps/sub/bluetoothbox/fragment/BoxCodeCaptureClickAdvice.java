/*
 * Lets the event dispatcher run BoxCodeCaptureFragment$2's click body, aroundClick, as an AspectJ
 * around-closure.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxCodeCaptureClickAdvice extends AroundClosure {
    public BoxCodeCaptureClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the listener, the view and the join point in that order, or
        // these casts throw ClassCastException.
        BoxCodeCaptureFragment$2.aroundClick((BoxCodeCaptureFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
