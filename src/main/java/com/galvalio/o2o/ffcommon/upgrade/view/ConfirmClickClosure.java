/*
 * Carries the [bar, view, joinPoint] array given at construction and, when run, casts the items in
 * that order and passes them to UpgradeBottomBar.handleConfirmClick, ignoring the array passed to
 * run.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {

    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        UpgradeBottomBar.handleConfirmClick((UpgradeBottomBar) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }

}
