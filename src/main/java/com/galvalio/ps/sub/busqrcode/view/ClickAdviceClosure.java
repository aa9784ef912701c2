/*
 * Around-advice closure that carries the click listener, view and join point and runs the
 * throttled click body when invoked.
 */
package com.galvalio.ps.sub.busqrcode.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class  ClickAdviceClosure extends AroundClosure {
    public ClickAdviceClosure(Object args[]) {
        super(args);
    }

    @Override
    public Object run(Object args[]) {
        Object state[] = this.state;
        // Reads the array given to the constructor; the run argument is ignored.
        BusQrcodeView$1.onClickBody((BusQrcodeView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
