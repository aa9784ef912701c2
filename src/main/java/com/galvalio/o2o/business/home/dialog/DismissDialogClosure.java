/*
 * AspectJ around closure for the GPS dialog's continue-use click. Running it cancels the dialog
 * through CheckGPSDialog$2.dismissDialog.
 */
package com.galvalio.o2o.business.home.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 抽离的连接点
 *
 */
public class DismissDialogClosure extends AroundClosure {
    public DismissDialogClosure(Object[] state){
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order set in CheckGPSDialog$2.onClick: listener, view, then join
        // point.
        CheckGPSDialog$2.dismissDialog((CheckGPSDialog$2) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
