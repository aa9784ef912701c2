/*
 * AspectJ closure for a click: run ignores its own args, hands state slots 0 to 2 (listener,
 * clicked View, join point) to CourtesyTaskHelpDialog$2.dismissDialog, and returns null.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourtesyTaskHelpDialog2ClickAdvice extends AroundClosure {
    public CourtesyTaskHelpDialog2ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourtesyTaskHelpDialog$2.dismissDialog((CourtesyTaskHelpDialog$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
