/*
 * Forwards an intercepted two-button dialog click. run ignores its argument and reads the
 * constructor's state array: dialog, view, then join point. It passes them to
 * ParkTwoBtnDialog.proceed and returns null.
 */
package com.galvalio.o2o.business.parking.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TwoBtnDialogClickClosure extends AroundClosure {

    public TwoBtnDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object aroundState[] = this.state;
        ParkTwoBtnDialog this_ = (ParkTwoBtnDialog) aroundState[0];
        View v = (View) aroundState[1];
        ParkTwoBtnDialog.proceed(this_, v, (JoinPoint) aroundState[2]);
        return null;
    }
}
