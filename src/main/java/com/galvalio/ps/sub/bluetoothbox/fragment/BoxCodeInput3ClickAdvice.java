/*
 * Wraps BoxCodeInputFragment$3's onClickBody in an AspectJ around-closure so the event dispatcher
 * can invoke it later.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxCodeInput3ClickAdvice extends AroundClosure {
    public BoxCodeInput3ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 are cast to the listener, the View and the JoinPoint, and the closure
        // always returns null.
        BoxCodeInputFragment$3.onClickBody((BoxCodeInputFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
