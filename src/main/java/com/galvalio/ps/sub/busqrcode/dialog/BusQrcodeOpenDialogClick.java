/*
 * Adapts a stored click into an AspectJ around-closure: run ignores its arguments and calls
 * BusQrcodeOpenDialog.onClickBody with the dialog, view and join point held in state slots 0 to 2.
 */
package com.galvalio.ps.sub.busqrcode.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeOpenDialogClick extends AroundClosure {
    public BusQrcodeOpenDialogClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusQrcodeOpenDialog.onClickBody((BusQrcodeOpenDialog)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
