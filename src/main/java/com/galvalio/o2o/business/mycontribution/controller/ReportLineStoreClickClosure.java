/*
 * AroundClosure for a store click: run ignores its args, unpacks listener, view and join point
 * from state slots 0 to 2 into ReportLineController$2.handleStoreClick, and returns null.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportLineStoreClickClosure extends AroundClosure {
    public ReportLineStoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReportLineController$2.handleStoreClick(((ReportLineController$2) state[0]),
                (View) state[1], ((JoinPoint) state[2]));
        return null;
    }
}
